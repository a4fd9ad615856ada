/*
 * Base fragment that stores a layout id, an AdapterAssetProvider and a title for subclasses.
 * Subclasses must supply a page name. The refresh, search and share hooks do nothing by default,
 * return false or return empty strings, so subclasses override only the ones they support.
 */
package com.ralvirix.interactivo;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

public abstract class BaseFragment extends Fragment{

    private int layout_2;
    private AdapterAssetProvider adapterLayout;
    protected String mTitle = "";

    public void setLayout(int layout){
        layout_2 = layout;
    }
    public int getLayout(){
        return layout_2;
    }

    public AdapterAssetProvider getAdapterLayout() {
        return adapterLayout;
    }

    public void setAdapterLayout(AdapterAssetProvider adapterLayout) {
        this.adapterLayout = adapterLayout;
    }

    public abstract String getFragmentPageName();

    /**
     * Empty by default; subclasses that can reload override this.
     */
    public void refreshFragment(){

    }

    public void refreshFragment(String data){

    }

    public void setFragmentTitle(String title){
        mTitle = title;
        Log.d("title","setTitle." + title);
    }
    public String getFragmentTitle(){
        Log.d("title","getTitle." + mTitle);
        return mTitle;
    }

    public interface OnFragmentAttached{

        void onFragmentAttached(String title);
    }

    /**
     * When false, the default, getSearchDeeplink is expected to return only the empty default.
     */
    public boolean searchImplemented(){
        return false;
    }

    public String getSearchDeeplink(String search){
        return "";
    }

    /**
     * The share getters return "" unless a subclass overrides them together with canShareContent.
     */
    public boolean canShareContent(){return false;};
    public String getShareURL(){return "";};
    public String getShareImageURL(){return "";};
    public String getShareCaption(){return "";};

    /**
     * Passes 0 as the exception id, so a ScrollView is skipped only when its child on the path has
     * id 0.
     */
    private void requestDisallowParentInterceptTouchEvent(View view,Boolean b) {
        requestDisallowParentInterceptTouchEvent(view,b,0);
    }
    // Walks up the view hierarchy and tells every enclosing ScrollView whether to intercept touches
    private void requestDisallowParentInterceptTouchEvent(View view,Boolean b,int exceptionViewId) {
        while (view.getParent() != null && view.getParent() instanceof View) {

            // The id compared is that of the current child in the walk, not the starting view, so
            // the exception applies at any depth.
            if (view.getParent() instanceof ScrollView && view.getId() != exceptionViewId) {
                view.getParent().requestDisallowInterceptTouchEvent(b);
            }


            view = (View) view.getParent();
        }
    }
}
