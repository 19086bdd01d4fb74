/*
 * Checks recipient selection on the group assistant list. Tapping a row checks it and adds one
 * entry to the head strip, and the all control checks the next row as well. The classify control
 * opens the recipient-type dialog, whose confirm button closes it.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.CheckBox;

import com.example.fiveseasons.activity.Im.groupAssistant.GroupAssistantListActivity;
import com.example.fiveseasons.dialog.GroupAssistantIdentDialog;

import org.junit.Test;

import java.util.List;

/** The group assistant: pick recipients, select all, and the recipient-type dialog. */
public class GroupAssistantTest extends ImTest {

    @Test
    public void pickRecipientsAndTheirTypes() {
        GroupAssistantListActivity screen = open(GroupAssistantListActivity.class, (Bundle) null);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rc_view);
        click(item(list, 0));
        assertTrue(((CheckBox) item(list, 0).findViewById(R.id.contact_check_box)).isChecked());
        // The head strip lists picked recipients, so one tap gives a count of 1.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rc_head_view)).getAdapter().getItemCount());
        click(screen.findViewById(R.id.all_view));
        assertTrue(((CheckBox) item(list, 1).findViewById(R.id.contact_check_box)).isChecked());

        click(screen.findViewById(R.id.classify_layout));
        assertTrue(dialog() instanceof GroupAssistantIdentDialog);
        // getRootView widens the search from the title to the whole dialog, so all of the dialog's
        // visible texts are gathered.
        List<String> texts = visibleTexts(dialog().findViewById(R.id.title_view).getRootView());
        assertTrue(texts.toString(), texts.containsAll(List.of("选择收信分类", "个人代收点", "连锁餐饮", "确认选择")));
        click(dialog().findViewById(R.id.next_btn));
        assertTrue(!dialog().isShowing());
    }
}
