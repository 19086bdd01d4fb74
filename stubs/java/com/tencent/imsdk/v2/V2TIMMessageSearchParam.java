// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** A local search: messages holding any of the keywords, one result item per conversation. */
public class V2TIMMessageSearchParam {
    List<String> keywordList = new ArrayList<>();
    int pageSize = 100;
    int pageIndex;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
