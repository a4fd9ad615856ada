/*
 * RecyclerView adapter that inflates a buscar_resultado row per item and binds each Resultado to a
 * ResultadoViewModel, with one ContentInteractor shared by all rows.
 */
package com.ralvirix.mitelefe.buscar;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.BuscarResultadoBinding;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.useCases.buscar.Resultado;

import java.util.List;

public class ResultadosAdapter extends RecyclerView.Adapter<ResultadosAdapter.ResultadoViewHolder> {

    /**
     * The caller's list is stored as given; item count and positions read it directly.
     */
    private final List<Resultado> mItems;
    private ContentInteractor interactor;

    public ResultadosAdapter(List<Resultado> items, ContentInteractor i) {
        mItems = items;
        interactor = i;
    }

    @Override
    public ResultadoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BuscarResultadoBinding binding = DataBindingUtil.inflate(inflater, R.layout.buscar_resultado, parent, false);
        return new ResultadoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ResultadoViewHolder holder, int position) {
        holder.bindRepository(mItems.get(position), interactor);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ResultadoViewHolder extends RecyclerView.ViewHolder {

        private final BuscarResultadoBinding binding;

        public ResultadoViewHolder(BuscarResultadoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected void bindRepository(Resultado item, ContentInteractor i) {
            // A holder gets its view model on first bind; on later binds the same view model is
            // reused with the new item, so the interactor passed then is not applied.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ResultadoViewModel(item, i));
            } else {
                binding.getViewModel().setResultado(item);
            }
        }
    }
}
