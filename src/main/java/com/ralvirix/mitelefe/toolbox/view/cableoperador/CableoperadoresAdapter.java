/*
 * Binds a list of cable operators to grid cells that show only each operator's logo, loaded
 * asynchronously through Glide, and reports taps back through ProviderListener. The list and
 * listener are fixed at construction. The owning fragment changes contents by building a new
 * adapter rather than changing this one. A null list yields an empty grid.
 */
package com.ralvirix.mitelefe.toolbox.view.cableoperador;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.toolbox.model.CableOperador;

import java.util.ArrayList;

public class CableoperadoresAdapter extends  RecyclerView.Adapter<CableoperadoresAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; may be null, which getItemCount treats as zero
     * items.
     */
    ArrayList<CableOperador> cableOperadors;
    Context context;
    ProviderListener listener;

    public interface ProviderListener {
        void onProviderClicked(CableOperador operator);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView proveedorImage;

        public ViewHolder(View itemView) {
            super(itemView);
            proveedorImage = (ImageView) itemView.findViewById(R.id.proveedores_image);
        }

    }

    public CableoperadoresAdapter(Context context, ArrayList<CableOperador> arrayAdapter, ProviderListener listener){
        this.context = context;
        this.cableOperadors = arrayAdapter;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proveedores, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder colour fills the cell until the logo arrives, SOURCE caches the original
        // downloaded data so re-binding the same URL avoids a refetch, and the 300 ms cross-fade
        // hides the swap.
        Glide.with(context) //loads the image url
                .load(cableOperadors.get(position).logo)
                .placeholder(R.color.brownish_grey)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade(300).into(holder.proveedorImage); //fades into the image view
        // Captured as final so the click reports the operator bound at this position; a recycled
        // holder has its click listener replaced on the next bind.
        final CableOperador cableOperador = cableOperadors.get(position);
        holder.proveedorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProviderClicked(cableOperador);
            }
        });
    }


    @Override
    public int getItemCount() {
        return cableOperadors == null?0:cableOperadors.size();
    }
}
