// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
