/*
 * Shows the chat between two people for one atcode. onCreate reads both people and the ad from the
 * intent, derives one conversation tag from their ids, loads their photos and the ad image, and
 * adds a ChatFragment limited to that tag. A ChatViewModel built with the same tag reloads the
 * fragment's history whenever another user's message with that tag arrives. The options menu
 * stores the tag as a favorite through ChatsStatusHelper, and onStop and onRestart are forwarded
 * to the view model.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralvirix.core.media.MediaManager;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.Conversation;
import com.ralvirix.common.model.HistoryItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DdsChatActivity extends AppCompatActivity {
    private ChatFragment chatFragment;
    private ChatHistoryAdapter adapter;
    private String mAtcode;
    private ImageView people1Image;
    private ImageView people2Image;
    private ImageView adImage;
    private Atcode.People people2;
    private Atcode.People people1;
    private String adString;
    private ChatViewModel chatViewModel;
    private String tag;
    private ChatsStatusHelper favHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dds_chat);

        // Extras put by DDDChatProfileActivity and FavStickConversationsAdapter.
        mAtcode = getIntent().getStringExtra("atcode");
        people1 = (Atcode.People) getIntent().getSerializableExtra("people1");
        people2 = (Atcode.People) getIntent().getSerializableExtra("people2");
        adString = getIntent().getStringExtra("ad");
        // The same tag filters the fragment, filters live items in ChatViewModel and keys the
        // favorite state, so all three refer to one conversation. Both people extras must be
        // present, or this line throws.
        tag = new Conversation().getTagFromIds(people1._id, people2._id);
        favHelper = ChatsStatusHelper.getInstance(this);

        people1Image = (ImageView) findViewById(R.id.dds_chat_people1_image);
        people2Image = (ImageView) findViewById(R.id.dds_chat_people2_image);
        adImage = (ImageView) findViewById(R.id.dds_chat_ad_image);
        loadDataItemView(people1.photo, people1Image, mAtcode);
        loadDataItemView(people2.photo, people2Image, mAtcode);
        loadAdView();

        // The chat shows this pair's tag; people1's messages are drawn as the "self" side.
        ArrayList<String> tags = new ArrayList<>();
        tags.add(tag);
        chatFragment = ChatFragment.newInstance(mAtcode, 100, "", tags, null);
        adapter = new ChatHistoryAdapter(people1._id);
        chatFragment.setAdapter(adapter);
        getSupportFragmentManager().beginTransaction().add(R.id.dds_chat_container, chatFragment).commit();

        // The listener is attached right after construction; any item handled before this point
        // finds no listener and is dropped.
        chatViewModel = new ChatViewModel(this, mAtcode, "DdsChatActivity", tag);
        chatViewModel.setChatListener(new ChatViewModel.ChatListener() {
            @Override
            public void onMessageReceived(HistoryItem receivedItem) {
                // receivedItem itself is not used; the fragment reloads its whole history instead
                // of appending one message.
                chatFragment.reloadHistory();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        // Guards against a menu resource that lacks the favorite item.
        if(menu.findItem(R.id.action_fav) != null) {
            MenuItem item = menu.findItem(R.id.action_fav);
            // The checked state mirrors the stored favorite for this tag, and the icon follows the
            // checked state.
            item.setChecked(favHelper.isFav(tag));
            item.setIcon(item.isChecked() ? R.drawable.fav_icon_on : R.drawable.fav_icon_off);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean s=false;
        if(item.getItemId() == R.id.action_fav ){
            // Flips the menu item's checked state and the stored favorite together, then redraws
            // the icon from the new state.
            if(item.isChecked()){
                item.setChecked(false);
                favHelper.removeFavorite(tag);
            }else {
                item.setChecked(true);
                favHelper.addFavorite(tag);
            }
            item.setIcon(item.isChecked()?R.drawable.fav_icon_on:R.drawable.fav_icon_off);
            s=true;
        }
        else
             s= super.onOptionsItemSelected(item);
        return s;
    }

    protected void loadDataItemView(String mediaID, final ImageView target, String atcode) {
        // The media lookup is asynchronous. The callback reads data.src from the returned JSON and
        // hands that URL to Glide. optString yields an empty string when src is missing, and a
        // JSON error only prints its trace, leaving the image empty.
        MediaManager.getMedia(getBaseContext(), atcode, mediaID, new MediaManager.MediaCallback() {
            @Override
            public void onFinishRequest(String mediaJson) {
                try {
                    String url = new JSONObject(mediaJson).getJSONObject("data").optString("src");
                    Log.d("URL", url);
                    Glide.with(DdsChatActivity.this.getBaseContext())
                            .load(url)
                            .into(target);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void loadAdView() {
        Gson gson = new Gson();
        // The "ad" extra must be JSON for Atcode.Base; its URL is requested with null as the
        // argument.
        Atcode.Base base = gson.fromJson(adString, Atcode.Base.class);
        Glide.with(getBaseContext())
                .load(base.getURL(null))
                .into(adImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The activity stops first, then the view model.
        chatViewModel.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reconnects the chat's socket link through ChatViewModel.onRestart.
        chatViewModel.onRestart();
    }
}
