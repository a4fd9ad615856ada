/*
 * Shows a list of Video items in a RecyclerView, inflating one capitulo_front binding per row and
 * attaching three view models to it. Rows are recycled, so a holder creates its view models once
 * and afterwards only swaps in the new item and listener. A tap on a row comes back through
 * onPlayVideo. That builds a player launch intent for the whole list at the tapped position. It
 * then either hands the intent to a blocked-content dialog, or starts the player and notifies the
 * VideoListInteractor.
 */
package com.ralvirix.mitelefe.sections.container.videolist;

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
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.micrositio.MicroSitioActivity;
import com.ralvirix.mitelefe.sections.VideoListInteractor;
import com.ralvirix.mitelefe.sections.videolist.VideoFlipViewModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListItemViewModel;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {

  private final List<Video> mItems;
  private final Context context;
  private final VideoListInteractor listener;
  /**
   * Passed unchanged into every player intent; VideoListViewModel supplies its section title here.
   */
  private String sectionCS;

  public VideoListAdapter(List<Video> mItems, Context context, VideoListInteractor listener,
      String sectionCS) {
    this.mItems = mItems;
    this.context = context;
    this.listener = listener;
    this.sectionCS = sectionCS;
  }

  @Override
  public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CapituloFrontBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.capitulo_front, parent, false);
    return new VideoListViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(final VideoListViewHolder holder, int position) {

    // A new listener is created on every bind so it captures this holder. The position is read
    // with getAdapterPosition when the user taps, not taken from the bound position, so it still
    // points at the right item if the list has shifted since binding.
    holder.bindRepository(mItems.get(position), context, new VideoListItemViewModel.DataListener() {
      @Override
      public void onPlayVideo(Video video, boolean isBloqued) {
        String section = null;
        if (context instanceof HomeActivity) {
          // The section name is the title of the tab the host's ViewPager is showing when the user
          // taps.
          section = ((HomeActivity) context).getmTabs().get(((HomeActivity) context).getmViewPager().getCurrentItem()).getTitle();
        } else if (context instanceof MicroSitioActivity) {
          section = ((MicroSitioActivity) context).getmTabs().get(((MicroSitioActivity) context).getmViewPager().getCurrentItem()).getTitle();
        } else {
          // Hosts other than the two tabbed activities get an empty section name rather than null.
          section = "";
        }
        // The player gets the full item list plus the tapped index. For example, tapping the third
        // row passes index 2 together with all items.
        Intent intent = VideoPlayerActivity.getLaunchIntent(context, mItems, holder.getAdapterPosition(), section, sectionCS, null);
        // For blocked content the intent is not started here; the dialog holds it, and the
        // interactor is not told about the play.
        if (isBloqued) {
          BloquedContentDialog dialog = new BloquedContentDialog(context, video, intent);
          dialog.show();
        } else {
          context.startActivity(intent);
          // The listener may be null; VideoListViewModel passes itself, and that triggers its
          // analytics call.
          if (listener != null) {
            listener.playVideo(video);
          }
        }


      }
    });
    // Recycled holders may still show the back face of a previous item, so the flip state is reset
    // on every bind.
    holder.binding.getFlipViewModel().setmIsBackVisible(false);
    holder.binding.getFlipViewModel().resetViewStatus();

  }




  @Override
  public int getItemCount() {
    return mItems.size();
  }

  public class VideoListViewHolder extends RecyclerView.ViewHolder {
    private final CapituloFrontBinding binding;

    public VideoListViewHolder(CapituloFrontBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    protected void bindRepository(Video item, Context context, VideoListItemViewModel.DataListener dataListener) {
      // A null view model marks a freshly created holder, so all three view models are built here.
      // The favorite view model also receives the adapter's listener.
      if (binding.getViewModel() == null) {
        binding.setViewModel(new VideoListItemViewModel(item, context));
        binding.setFlipViewModel( new VideoFlipViewModel(item, context));
        binding.setFavViewModel( new FavoritoActionViewModel(item, context, listener));
        binding.getViewModel().setDataListener(dataListener);

      } else {
        // On reuse, each of the three view models gets the new item. The data listener is replaced
        // so taps reach the closure from this bind.
        binding.getViewModel().setItem(item);
        binding.getFavViewModel().setItem(item);
        binding.getFlipViewModel().setItem(item);
        binding.getViewModel().setDataListener(dataListener);

      }
    }
  }


}
