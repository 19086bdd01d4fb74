// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2). The push service is not rebuilt: the
// stand-in sends no offline pushes, so this carries nothing.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
