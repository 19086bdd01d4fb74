/*
 * Shows a chat message that carries a location. The location's description appears as text, and
 * tapping the text or the image opens ImGdMapActivity with latitude, longitude and description as
 * extras. getVariableLayout names the layout, initVariableViews looks up both views in it, and
 * layoutVariableViews binds them, so the lookup must come first or the fields are null.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.ImGdMapActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLocationHolder extends MessageContentHolder {
   private TextView msgBodyText;
   private ImageView imageView;

   public MessageLocationHolder(View itemView) {
      super(itemView);
   }

   @Override
   public int getVariableLayout() {
      return R.layout.message_adapter_content_location;
   }

   @Override
   public void initVariableViews() {
      msgBodyText = rootView.findViewById(R.id.msg_body_tv);
      imageView = rootView.findViewById(R.id.image_view);
   }

   @Override
   public void layoutVariableViews(final MessageInfo msg, final int position) {
      // Precondition: the wrapped message carries a location element, which is read here and again
      // in each click handler.
      String text = msg.getTimMessage().getLocationElem().getDesc();
      msgBodyText.setVisibility(View.VISIBLE);
      msgBodyText.setText(text);
      // The listener reads msg only when tapped, so a tap opens the location of the message bound
      // most recently.
      msgBodyText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

            Intent intent = new Intent(TUIKit.getAppContext(), ImGdMapActivity.class);
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The coordinates are sent as Strings, so the receiver must use getStringExtra. "x"
            // holds the latitude and "y" the longitude, as LatLng(x, y) on the map reads them.
            intent.putExtra("x", msg.getTimMessage().getLocationElem().getLatitude() + "");
            intent.putExtra("y", msg.getTimMessage().getLocationElem().getLongitude() + "");
            intent.putExtra("address", msg.getTimMessage().getLocationElem().getDesc());
            TUIKit.getAppContext().startActivity(intent);
         }
      });

      // Builds the same intent as the text click, so any change to the extras must be made in both
      // handlers.
      imageView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent intent = new Intent(TUIKit.getAppContext(), ImGdMapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("x", msg.getTimMessage().getLocationElem().getLatitude() + "");
            intent.putExtra("y", msg.getTimMessage().getLocationElem().getLongitude() + "");
            intent.putExtra("address", msg.getTimMessage().getLocationElem().getDesc());
            TUIKit.getAppContext().startActivity(intent);
         }
      });
   }
}
