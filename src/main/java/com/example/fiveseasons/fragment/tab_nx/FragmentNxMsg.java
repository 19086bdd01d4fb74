package com.example.fiveseasons.fragment.tab_nx;

import com.example.fiveseasons.fragment.tab_main.FragmentNx;

/**
 * The messages page of FragmentNxNew: the conversation list that FragmentNx holds (open, pin,
 * delete, and its title bar's menu).
 */
public class FragmentNxMsg extends FragmentNx {
}
