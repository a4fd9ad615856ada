/*
 * Binds a ResultadoViewModel to the buscar_resultado layout, a LinearLayout root holding one
 * TextView. The TextView shows the model's observable title, and a click on it calls openDeeplink
 * on the model. setViewModel and changes to the title field set bits in mDirtyFlags, which
 * executeBindings takes and clears. It re-reads the title on any change but rebuilds the click
 * binding only when the model was replaced or everything was invalidated. Instances come from the
 * static inflate or bind methods, and bind checks the root tag.
 */
package com.ralvirix.mitelefe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.buscar.ResultadoViewModel;

public class BuscarResultadoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; both bound views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOpenDeeplinkAndroidViewViewOnClickListener;
    private ResultadoViewModel mViewModel;

    public BuscarResultadoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the model's title.
        super(bindingComponent, root, 1);
        // Two slots: the root LinearLayout at 0 and the TextView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks tested in executeBindings (0x7 and 0x6), so it
                // forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 17 is accepted; any other id returns false.
            switch (variableId) {
                case 17 :
                    setViewModel((ResultadoViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ResultadoViewModel ViewModel) {
        // Flag 0x2 rebinds both the text and the listener. A null model clears the text and
        // removes the click handler.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public ResultadoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Id 0 is the whole-value notification that ObservableField.set sends. It marks 0x1, so
        // only the text is refreshed.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.ralvirix.mitelefe.buscar.ResultadoViewModel ViewModel = mViewModel;
        java.lang.String ViewModelTitleGet = null;
        android.view.View.OnClickListener ViewModelOpenDeeplinkAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> ViewModelTitle = null;

        // Takes and clears the flags under the lock, so a change arriving during this pass marks
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7 means a title change, a new model or a full invalidate, and each of them re-reads
        // the title.
        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {
                // read viewModel.title
                ViewModelTitle = ViewModel.title;
            }

                // Watches the current model's title in slot 0 in place of any earlier one, so a
                // swapped-out model's title stops triggering rebinds.
                updateRegistration(0, ViewModelTitle);


            if (ViewModelTitle != null) {
                // read viewModel.title.get()
                ViewModelTitleGet = ViewModelTitle.get();
            }
            // The listener depends only on the model, so a title change alone (0x1) skips this
            // block.
            if ((dirtyFlags & 0x6L) != 0) {

                // A single listener instance is reused and pointed at the current model.
                if (ViewModel != null) {
                    // read viewModel::openDeeplink
                    ViewModelOpenDeeplinkAndroidViewViewOnClickListener = (((mViewModelOpenDeeplinkAndroidViewViewOnClickListener == null) ? (mViewModelOpenDeeplinkAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOpenDeeplinkAndroidViewViewOnClickListener).setValue(ViewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, field or value sets the text to null.
            TextViewBindingAdapter.setText(this.mboundView1, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no model the listener stays null, which removes any earlier click handler.
            this.mboundView1.setOnClickListener(ViewModelOpenDeeplinkAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ResultadoViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ResultadoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's openDeeplink.
            this.value.openDeeplink(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public static BuscarResultadoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BuscarResultadoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates buscar_resultado and attaches it to root only when attachToRoot
        // is true.
        return (BuscarResultadoBinding)DataBindingUtil.<BuscarResultadoBinding>inflate(inflater, R.layout.buscar_resultado, root, attachToRoot, bindingComponent);
    }
    public static BuscarResultadoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BuscarResultadoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.buscar_resultado, null, false), bindingComponent);
    }
    public static BuscarResultadoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BuscarResultadoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before any binding is built.
        if (!"layout/buscar_resultado_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuscarResultadoBinding(bindingComponent, view);
    }
}
