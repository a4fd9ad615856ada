/*
 * Shows one participant's profile screen: the name, bio and photo come from the launching intent,
 * a sponsor image comes from the ad JSON, and a conversations fragment fills a container. The
 * photo URL is fetched asynchronously through MediaManager and then loaded with Glide. Tapping a
 * conversation opens DdsChatActivity and forwards the atcode, this participant, the other person
 * in that conversation and the raw ad string. The fragment's socket is stopped in onStop and
 * restarted in onRestart, so it is paused while the screen is not visible.
 */
package com.ralvirix.mitelefe.sections.ddsolteros;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralvirix.core.media.MediaManager;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.ActivityDddChatProfileBinding;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.DdsChatActivity;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ConversationModel;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ConversationsFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class DDDChatProfileActivity extends AppCompatActivity
        implements ConversationsFragment.OnListFragmentInteractionListener {

    private String mAtcode;
    private String adString;
    private Atcode.People participant;

    private ActivityDddChatProfileBinding binding;
    private ConversationsFragment frag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ddd_chat_profile);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // participant is read as a Serializable extra, while atcode and ad come from the same
            // extras bundle as plain strings.
            participant = (Atcode.People) getIntent().getSerializableExtra("participant");
            mAtcode = b.getString("atcode");
            adString = b.getString("ad");

            binding.dddProfileName.setText(participant.name);
            binding.dddProfileBio.setText(participant.bio);
            loadDataItemView(participant.photo, binding.dddProfileImage, mAtcode);
            loadAdView();
        }

        binding.dddProfileBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The analytics event name is the fixed prefix followed by a dot and the participant's
        // name.
        MiTelefeApplication.sendAnalyticsAndCommscore("despedidaParticipantProfile." + participant.name);

        // The fragment gets the same atcode and participant as this screen. It is kept in a field
        // so that onStop and onRestart can reach its socket.
        frag = ConversationsFragment.newInstance(mAtcode, participant);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        transaction.add(R.id.ddd_profile_chats_container, frag);
        transaction.commit();
    }



    /**
     * Asks MediaManager for the media JSON of photoID under the given atcode, then reads data.src
     * from the response and loads it into target. The image arrives later, in the callback. If the
     * JSON fails to parse, the stack trace is printed and nothing is loaded.
     */
    protected void loadDataItemView(String photoID, final ImageView target, String mAtcode) {
        MediaManager.getMedia(getBaseContext(), mAtcode, photoID, new MediaManager.MediaCallback() {
            @Override
            public void onFinishRequest(String mediaJson) {
                try {
                    JSONObject jsonObject = new JSONObject(mediaJson);
                    String url = jsonObject.getJSONObject("data").optString("src");

                    Log.d("URL", url);
                    Glide.with(getBaseContext())
                            .load(url)
                            .into(target);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses the ad extra into an Atcode.Base with Gson and loads the URL from getURL(null) into
     * the sponsor image. It is called only after onCreate has set adString.
     */
    protected void loadAdView() {
        Gson gson = new Gson();
        Atcode.Base base = gson.fromJson(adString, Atcode.Base.class);

        String videoUrl = base.getURL(null);

        Glide.with(getBaseContext())
                .load(videoUrl)
                .into(binding.ddsChatProfileSponsorImage);
    }

    @Override
    public void onListFragmentInteraction(ConversationModel item) {
        Intent intent = new Intent(getBaseContext(), DdsChatActivity.class);

        intent.putExtra("atcode", mAtcode);
        intent.putExtra("people1", participant);
        intent.putExtra("people2", item.getPeople());
        intent.putExtra("ad", adString);

        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(frag!=null){
            frag.stopSocket();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(frag!=null){
            frag.restartSocket();
        }
    }
}
