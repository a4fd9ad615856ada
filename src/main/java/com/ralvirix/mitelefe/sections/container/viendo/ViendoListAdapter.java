/*
 * Binds a list of Show items to viendo_carousel_item rows in a RecyclerView. Each holder creates a
 * ViendoListItemViewModel on its first bind and passes it the adapter's interactor and
 * section-finding use case. Later binds of a recycled holder only swap the item.
 */
package com.ralvirix.mitelefe.sections.container.viendo;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.ViendoCarouselItemBinding;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.mitelefe.viendo.list.ViendoListItemViewModel;
import com.ralvirix.useCases.section.IFindSectionUseCase;
import com.ralvirix.useCases.videos.model.Show;

import java.util.List;

public class ViendoListAdapter extends RecyclerView.Adapter<ViendoListAdapter.ViendoListViewHolder> {

  private final List<Show> mItems;
  private final Context context;
  /**
   * One interactor and one use case are shared by every row's view model.
   */
  private ContentInteractor interactor;
  private IFindSectionUseCase useCase;

  public ViendoListAdapter(List<Show> mItems, Context context, ContentInteractor interactor, IFindSectionUseCase useCase) {
    this.mItems = mItems;
    this.context = context;
    this.interactor = interactor;
    this.useCase = useCase;
  }

  @Override
  public ViendoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViendoCarouselItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viendo_carousel_item, parent, false);
    return new ViendoListViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(ViendoListViewHolder holder, int position) {

    holder.bindRepository(mItems.get(position), context);

  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  public class ViendoListViewHolder extends RecyclerView.ViewHolder {
    private final ViendoCarouselItemBinding binding;

    public ViendoListViewHolder(ViendoCarouselItemBinding binding) {

      super(binding.getRoot());
      this.binding = binding;
    }

    protected void bindRepository(Show item, Context context) {
      // A null view model marks a new holder. On reuse, the interactor and use case from creation
      // are kept, which is correct because they are the same for the whole adapter.
      if (binding.getViewModel() == null) {
        binding.setViewModel(new ViendoListItemViewModel(item, context, interactor, useCase));
      } else {
        binding.getViewModel().setItem(item);
      }
    }
  }
}
