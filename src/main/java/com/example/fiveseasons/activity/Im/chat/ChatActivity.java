package com.example.fiveseasons.activity.Im.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fiveseasons.R;

/**
 * Hosts ChatFragment for the conversation that the "chatInfo" extra (a ChatInfo) names.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        ChatFragment fragment = new ChatFragment();
        // ChatFragment reads its ChatInfo from the arguments under "chatInfo".
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
