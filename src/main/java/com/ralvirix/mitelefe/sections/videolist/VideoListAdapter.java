/*
 * Shows a list of videos in a RecyclerView, one video_item binding per row. Each row holds a
 * VideoListItemViewModel and a FavoritoActionViewModel; they are created on a holder's first bind
 * and given the new video on later binds. Tapping play either opens VideoPlayerActivity at the
 * row's position or, for blocked content, shows a BloquedContentDialog carrying the same launch
 * intent. The adapter keeps the caller's list object itself, so invertir reverses that list too.
 */
package com.ralvirix.mitelefe.sections.videolist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.customViews.BloquedContentDialog;
import com.ralvirix.mitelefe.databinding.VideoItemBinding;
import com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel;
import com.ralvirix.mitelefe.sections.VideoListInteractor;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.useCases.videos.model.Video;

import java.util.Collections;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {
    private static final String TAB = "tab";
    private static final String SECTION = "section";
    private final List<Video> mItems;
    private final VideoListInteractor listener;
    private final Context context;
    private boolean isExpandedOnce = false;
    private String sectionCS;
    private String tab;

    public VideoListAdapter(List<Video> items, Context context, VideoListInteractor listener, String tab, String sectionCS) {
        mItems = items;
        this.context = context;
        this.listener = listener;
        this.tab = tab;
        this.sectionCS = sectionCS;
    }

    /**
     * Reverses the list in place and redraws every row; the playback position used by later taps
     * follows the new order.
     */
    public void invertir(){
        Collections.reverse(mItems);
        notifyDataSetChanged();
    }


    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        VideoItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.video_item, parent, false);


        return new VideoListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final VideoListViewHolder holder, int position) {
        // The DataListener is rebuilt on each bind and reads the holder's adapter position at tap
        // time, so it targets the row's current index even after invertir or other changes.
        holder.bindRepository(mItems.get(position), context, listener, new VideoListItemViewModel.DataListener() {
            @Override
            public void onPlayVideo(final Video video, boolean isbloqued) {
                final Intent intent = VideoPlayerActivity.getLaunchIntent(
                        context,
                        mItems,
                        holder.getAdapterPosition(),
                        tab,
                        sectionCS, null);
                // The view model also keeps the current list and its own launch intent for the
                // same position.
                if (holder.binding.getViewModel() != null) {
                    holder.binding.getViewModel().setVideoList(mItems);
                    holder.binding.getViewModel().setIntent(VideoPlayerActivity.getLaunchIntent(
                            context,
                            mItems,
                            holder.getAdapterPosition(),
                            tab,
                            sectionCS, null));
                }
                if (isbloqued){
                    BloquedContentDialog dialog = new BloquedContentDialog(context, video, intent);
                    dialog.show();
                } else {
                    context.startActivity(intent);

                    // The interactor hears of playback only when the player is actually started,
                    // not when the blocked dialog is shown.
                    if (listener != null) {
                        listener.playVideo(video);
                    }
                }
            }
        });

        expandFirstItemOfList(holder);

        // A recycled holder may still carry an earlier row's view state, so the view model is
        // reset on every bind.
        holder.binding.getViewModel().resetView();
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void expandFirstItemOfList(final VideoListAdapter.VideoListViewHolder holder) {
        // Runs 100 ms later on a Handler for the current thread. The position is checked inside
        // run because by then the holder may have been rebound to another row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (holder.getAdapterPosition() == 0) {
                    holder.binding.getViewModel().expanded.set(false);
                    holder.binding.getViewModel().expand(holder.binding.videoItemTopContainer);
                }
            }
        }, 100);
    }

    public class VideoListViewHolder extends RecyclerView.ViewHolder {
        private final VideoItemBinding binding;

        public VideoListViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener is typed as IFavoritosChanged, so the VideoListInteractor passed from
         * onBindViewHolder also serves as the listener for favorite changes.
         */
        protected void bindRepository(Video item, Context context, FavoritoActionViewModel.IFavoritosChanged listener, VideoListItemViewModel.DataListener dataListener) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new VideoListItemViewModel(item, context));
                binding.getViewModel().setDataListener(dataListener);
                binding.setFavViewModel(new FavoritoActionViewModel(item, context, listener));

            } else {
                binding.getViewModel().setDataListener(dataListener);
                binding.getViewModel().setItem(item);
                binding.getFavViewModel().setItem(item);

            }
        }
    }
}
