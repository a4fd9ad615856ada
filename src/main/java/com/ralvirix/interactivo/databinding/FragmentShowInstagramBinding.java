/*
 * Gives typed access to the views of the fragment_show_instagram layout through a data-binding
 * class that has no variables. The static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree, and the constructor casts each slot into a field, with
 * slot 0 holding the root layout. Every inflate and bind factory ends in the constructor, either
 * through DataBindingUtil or directly after the root's layout tag is checked. With no variables or
 * observable fields, a rebind only clears the dirty flags and leaves every view unchanged.
 */
package com.ralvirix.interactivo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvirix.interactivo.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import telefe.app.R;

public class FragmentShowInstagramBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to array slot 1 to 13; the constructor's casts rely on these exact indices, so
     * adding a view means changing this table, the casts and the array size of 14 together.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout commentContainer;
    public final ImageView iconComment;
    public final ImageView iconLike;
    public final ImageView iconPlay;
    public final CircleImageView ivAvatar;
    public final LinearLayout likeContainer;
    /**
     * Root LinearLayout, taken from slot 0 rather than from the id table.
     */
    private final LinearLayout mboundView0;
    public final ProgressBar progress;
    public final SquareImageView shMainImage;
    public final TextView tvCantComments;
    public final TextView tvCantLikes;
    public final TextView tvCaption;
    public final TextView tvPublishDate;
    public final TextView tvUserName;
    /**
     * Starts at -1 with every bit set, so bindings count as pending even before invalidateAll sets
     * the single bit 1; it is read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivAvatar, 1);
        viewsWithIds.put(R.id.tvUserName, 2);
        viewsWithIds.put(R.id.tvPublishDate, 3);
        viewsWithIds.put(R.id.progress, 4);
        viewsWithIds.put(R.id.sh_main_image, 5);
        viewsWithIds.put(R.id.icon_play, 6);
        viewsWithIds.put(R.id.tvCaption, 7);
        viewsWithIds.put(R.id.like_container, 8);
        viewsWithIds.put(R.id.icon_like, 9);
        viewsWithIds.put(R.id.tvCantLikes, 10);
        viewsWithIds.put(R.id.comment_container, 11);
        viewsWithIds.put(R.id.icon_comment, 12);
        viewsWithIds.put(R.id.tvCantComments, 13);
        sViewsWithIds = viewsWithIds;
    }

    public FragmentShowInstagramBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, which fits onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        // Walks the root's view tree and stores the root at index 0 and each view found in
        // sViewsWithIds at its mapped index, in an array of 14.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.commentContainer = (LinearLayout)bindings[11];
        this.iconComment = (ImageView)bindings[12];
        this.iconLike = (ImageView)bindings[9];
        this.iconPlay = (ImageView)bindings[6];
        this.ivAvatar = (CircleImageView)bindings[1];
        this.likeContainer = (LinearLayout)bindings[8];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the plain tag that bind checked; setRootTag below then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar)bindings[4];
        this.shMainImage = (SquareImageView)bindings[5];
        this.tvCantComments = (TextView)bindings[13];
        this.tvCantLikes = (TextView)bindings[10];
        this.tvCaption = (TextView)bindings[7];
        this.tvPublishDate = (TextView)bindings[3];
        this.tvUserName = (TextView)bindings[2];
        this.setRootTag(root);
        // Marks everything dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes the flags and resets them under the lock; no view is updated from them.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentShowInstagramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowInstagramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShowInstagramBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_show_instagram, root, attachToRoot, bindingComponent);
    }

    public static FragmentShowInstagramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowInstagramBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_show_instagram, null, false), bindingComponent);
    }

    public static FragmentShowInstagramBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShowInstagramBinding bind(View view, DataBindingComponent bindingComponent) {
        // A freshly inflated root of this layout carries this tag; a view from any other layout
        // fails, and so does a root already bound here, because the constructor cleared its tag.
        if (!"layout/fragment_show_instagram_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentShowInstagramBinding(bindingComponent, view);
        }
    }
}
