/*
 * Shows the points ranking for the atcode passed in the "ATCODE" extra. onCreate binds the layout
 * and creates a RankingViewModel with this activity as its DataListener. It then sets up the
 * toolbar and an empty adapter before starting the load. Ranking results arrive in onDataChange,
 * which swaps the adapter's list.
 */
package com.ralvirix.mitelefe.ranking;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.ActivityRankingBinding;
import com.ralvirix.mitelefe.ranking.model.Ranking;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RankingActivity extends AppCompatActivity implements RankingViewModel.DataListener {

    ActivityRankingBinding binding;
    RankingViewModel viewModel;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking);

        // This is the same key that getLaunchIntent writes. Without that extra the value is null
        // and is passed on as the atcode.
        String atcode = getIntent().getStringExtra("ATCODE");

        viewModel = new RankingViewModel(this, this, atcode);

        binding.setViewModel(viewModel);
        toolbar = binding.toolbar;
        setupToolbar();
        setupRecyclerView(binding.rankingList);
        // The load starts only after the adapter is attached, because onDataChange casts and uses
        // that adapter.
        viewModel.loadData();

    }

    protected void setupToolbar() {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.back_icon);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        final RankingActivity activity = this;
        // The toolbar's up arrow behaves exactly like the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Builds the only kind of intent onCreate expects, with the id stored under "ATCODE".
     */
    public static Intent getLaunchIntent(Context context, String id) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra("ATCODE", id);
        return intent;
    }

    private void setupRecyclerView(RecyclerView mRecyclerView) {

        RankingAdapter adapter = new RankingAdapter();

        mRecyclerView.setAdapter(adapter);
        // This is a vertical list, despite the variable name.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onDataChange(ArrayList<Ranking> list) {
        // The whole list is replaced and every row is redrawn. The adapter does not notify itself
        // when setRanking is called.
        RankingAdapter adapter = (RankingAdapter) binding.rankingList.getAdapter();
        adapter.setRanking(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with Calligraphy so that its font handling applies to this
        // screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name is reported each time the screen becomes visible, not just on its first
        // creation.
        MiTelefeApplication.sendAnalyticsAndCommscore("Perfil.Ranking");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
