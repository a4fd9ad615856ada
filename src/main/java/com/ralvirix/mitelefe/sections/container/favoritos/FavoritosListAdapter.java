/*
 * Shows a list of Video items in a RecyclerView using the capitulo_front data-binding layout, with
 * three view models per row: item details, favorite toggle and flip state. All rows share one
 * favorite-change listener. When a row reports a change, the flag is copied onto matching videos
 * in the backing list and the whole list is redrawn. A playback request builds a player intent
 * over the whole list, then either starts it or, for blocked content, hands it to a dialog.
 */
package com.ralvirix.mitelefe.sections.container.favoritos;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.customViews.BloquedContentDialog;
import com.ralvirix.mitelefe.databinding.CapituloFrontBinding;
import com.ralvirix.mitelefe.favoritos.FavoritoActionViewModel;
import com.ralvirix.mitelefe.sections.VideoListInteractor;
import com.ralvirix.mitelefe.sections.videolist.VideoFlipViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

public class FavoritosListAdapter extends RecyclerView.Adapter<FavoritosListAdapter.FavoritosListViewHolder> {

    public class FavoritosListViewHolder extends RecyclerView.ViewHolder {

        private final CapituloFrontBinding binding;

        public FavoritosListViewHolder(CapituloFrontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Bind the view with the data
         */
        protected void bindRepository(Video element, Context context, VideoListItemViewModel.DataListener dataListener) {
            // The first bind of a holder creates the view models. Later binds of a recycled holder
            // reuse them and only swap the item, so the binding keeps the same objects.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new VideoListItemViewModel(element, context));
                // Every row receives the adapter's shared favoritosListener, which is why this
                // holder is a non-static inner class.
                binding.setFavViewModel(new FavoritoActionViewModel(element, context, favoritosListener));
                binding.setFlipViewModel(new VideoFlipViewModel(element, context));
                binding.getViewModel().setDataListener(dataListener);
            } else {
                binding.getViewModel().setItem(element);
                binding.getFavViewModel().setItem(element);
                binding.getFlipViewModel().setItem(element);
                binding.getViewModel().setDataListener(dataListener);
            }
        }

    }

    private final List<Video> mItems;
    private final Context context;
    private final VideoListInteractor listener;
    private final FavoritoActionViewModel.IFavoritosChanged favoritosListener;

    public FavoritosListAdapter(List<Video> list, Context context, VideoListInteractor listener) {
        mItems = list;
        this.context = context;
        this.listener = listener;
        // The listener is built in the constructor, before any holder exists, so every
        // FavoritoActionViewModel receives a non-null listener.
        this.favoritosListener = new FavoritoActionViewModel.IFavoritosChanged() {
            @Override
            public void onChanged(Video item) {
                if (item != null) {
                    for (Video elem : mItems) {
                        // Videos are matched by id, not by reference, so every entry with that id
                        // gets the new flag. A null item changes nothing and triggers no refresh.
                        if (elem.getId().equals(item.getId())) {
                            elem.setFavorito(item.isFavorito());
                        }
                    }
                    FavoritosListAdapter.this.notifyDataSetChanged();
                }
            }
        };

    }

    @Override
    public FavoritosListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CapituloFrontBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.capitulo_front, parent, false);
        return new FavoritosListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FavoritosListViewHolder holder, final int position) {
        // A new DataListener is made on each bind so that it captures this row's position for the
        // player intent.
        holder.bindRepository(mItems.get(position), context, new VideoListItemViewModel.DataListener() {
            @Override
            public void onPlayVideo(final Video video, final boolean isBlocked) {
                Intent intent = VideoPlayerActivity.getLaunchIntent(FavoritosListAdapter.this.context, mItems, position, video.getPlaylist().getNombre(), video.getShow().getNombre(), null);
                // For a blocked video, the prepared intent goes to the dialog instead of being
                // started. The interactor's playVideo runs only on the direct-start path.
                if (isBlocked) {
                    BloquedContentDialog dialog = new BloquedContentDialog(FavoritosListAdapter.this.context, video, intent);
                    dialog.show();
                } else {
                    context.startActivity(intent);
                    if (listener != null) listener.playVideo(video);
                }
            }
        });

        // A recycled row may have been left flipped, so each bind puts the front side back.
        holder.binding.getFlipViewModel().setmIsBackVisible(false);
        holder.binding.getFlipViewModel().resetViewStatus();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
