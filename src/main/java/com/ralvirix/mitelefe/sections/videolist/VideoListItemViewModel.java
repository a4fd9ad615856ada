/*
 * Holds the bindable fields for one video row. The constructor fills them from a Video, and
 * setItem fills them again when the row shows another video. Dates in dd/MM/yyyy become "Emitido
 * el …" and "Disponible hasta el …" texts, each with an IsEmpty flag that controls its visibility.
 * The expiry also decides isVideoAvailable through Util.checkVideoAvailable. expand switches the
 * row between one line and full height with a ResizeAnimation and keeps the views it finds and the
 * heights in fields. resetView later uses those fields to collapse the row without animation.
 * playVideo passes the item and its blocked flag to the DataListener.
 */
package com.ralvirix.mitelefe.sections.videolist;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.ResizeAnimation;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;
import java.util.Locale;

public class VideoListItemViewModel {

    private final Context context;

    /**
     * Gets each tap with the current blocked flag, so the receiver decides what a blocked video
     * does.
     */
    public interface DataListener {
        void onPlayVideo(Video item, boolean block);
    }

    public ObservableField<String> image;
    public ObservableField<String> titulo;
    public ObservableField<String> programa;

    public ObservableField<String> duracion;
    public ObservableField<Integer> progreso;
    public ObservableField<Boolean> showProgress;
    public ObservableField<Boolean> bloqued;

    public ObservableField<String> subtitulo;
    public ObservableField<Boolean> expanded;

    public ObservableField<String> fechaEmision;
    public ObservableField<Boolean> fechaEmisionIsEmpty;
    public ObservableField<String> fechaExpiracion;
    public ObservableField<Boolean> fechaExpiracionIsEmpty;
    public ObservableField<Boolean> isVideoAvailable;

    private DataListener dataListener;
    private Video item;
    private Intent intent;
    private List<Video> videoList;
    private RelativeLayout topContainer;
    private ImageView iv_expand;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private TextView emitidoTextView;
    private TextView disponibleTextView;
    /**
     * Collapsed height of the row container, taken on the first expand. 0 means it has not been
     * measured yet. Collapse and resetView both return to it.
     */
    private int initHeight = 0;
    private int expandedHeight = 0;
    private View view;

    public VideoListItemViewModel(Video item, Context context) {

        this.context = context;

        expanded = new ObservableField<>();
        expanded.set(false);
        showProgress = new ObservableField<>();
        // The progress bar is shown only when progreso is greater than 0.
        showProgress.set((item.getProgreso() > 0 ? true : false));
        this.item = item;

        image = new ObservableField<>(item.getImage());
        String formatedFecha = item.getEmitido("dd/MM/yyyy");
        fechaEmisionIsEmpty = new ObservableField<>(false);
        fechaExpiracionIsEmpty = new ObservableField<>(false);
        isVideoAvailable = new ObservableField<>(true);

        // An empty date gives an empty text and sets fechaEmisionIsEmpty to true, which hides the
        // date view.
        if (!formatedFecha.isEmpty()) {
            fechaEmision = new ObservableField<>(String.format(Locale.getDefault(), "Emitido el %s", formatedFecha));
        } else {
            fechaEmision = new ObservableField<>("");
        }
        fechaEmisionIsEmpty.set(formatedFecha.isEmpty());
        formatedFecha = item.getExpiracion("dd/MM/yyyy");
        if (!formatedFecha.isEmpty()) {
            fechaExpiracion = new ObservableField<>(String.format(Locale.getDefault(), "Disponible hasta el %s", formatedFecha));
            // Availability is checked with the full timestamp format, not the display format. A
            // video without an expiry date counts as available.
            isVideoAvailable.set(Util.checkVideoAvailable(item.getExpiracion("yyyy-MM-dd'T'HH:mm:ss")));
        } else {
            fechaExpiracion = new ObservableField<>("");
            isVideoAvailable.set(true);
        }
        fechaExpiracionIsEmpty.set(formatedFecha.isEmpty());

        titulo = new ObservableField<>(item.getTitulo());
        subtitulo = new ObservableField<>(item.getSubtitulo());
        programa = new ObservableField<>("");
        if (item.getShow() != null) {
            programa.set(item.getShow().getNombre());
        }
        duracion = new ObservableField<>(item.getDuracion());
        progreso = new ObservableField<>(item.getProgreso());
        bloqued = new ObservableField<>();
        bloqued.set(false);

        setBloquedStatus();
    }

    /**
     * The video is blocked only when the access type is the empty string, the user is not logged
     * in through toolbox, and the extras contain ALLOW_REGISTERED_USERS. Every other case clears
     * the flag. setItem runs this again for each new item.
     */
    public void setBloquedStatus() {
        if (MiTelefeApplication.getAccessType().equals("") && !MiTelefeApplication.isLoggedViaToolbox()) {
            if (item.getExtras() != null && item.getExtras().contains("ALLOW_REGISTERED_USERS")) {
                bloqued.set(true);
            } else {
                bloqued.set(false);
            }
        } else {
            bloqued.set(false);
        }

    }

    public void expand(final View view) {
        this.view = view;
        // The tapped view must lie inside the row container, because the lookups below go through
        // it.
        topContainer = (RelativeLayout) findParentRecursively(view, R.id.video_item_top_container);

        iv_expand = (ImageView) topContainer.findViewById(R.id.iv_expand);
        titleTextView = (TextView) topContainer.findViewById(R.id.txt_titulo);
        subtitleTextView = (TextView) topContainer.findViewById(R.id.video_item_subtitle);
        emitidoTextView = (TextView) topContainer.findViewById(R.id.emitido_text_view);
        disponibleTextView = (TextView) topContainer.findViewById(R.id.disponible_text_view);
        int initSize;

        // The height is stored only once, so every collapse goes back to the first measured
        // height.
        if (initHeight == 0) {
            initHeight = topContainer.getHeight();
        }

        if (expanded.get()) { // ya se habia expandido, colapsar

            // Collapse animates from the current height back to initHeight and hides the extra
            // lines right away.
            initSize = topContainer.getHeight();
            titleTextView.setMaxLines(1);
            subtitleTextView.setText("");
            subtitleTextView.setVisibility(View.GONE);
            emitidoTextView.setVisibility(View.GONE);
            disponibleTextView.setVisibility(View.GONE);
            ResizeAnimation resizeDownAnimation = new ResizeAnimation(topContainer, initHeight, initSize);
            resizeDownAnimation.setDuration(500);

            expanded.set(false);
            iv_expand.animate().rotation(0);

            view.startAnimation(resizeDownAnimation);

        } else { // expandir

            initSize = initHeight;
            // Shows the full content for a moment so that measure reports the expanded height. It
            // is then put back to the collapsed state so the row does not jump before the
            // animation, and onAnimationStart shows it again.
            titleTextView.setText(titulo.get());
            titleTextView.setMaxLines(10);
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(subtitulo.get());
            if (!fechaEmisionIsEmpty.get()) {
                emitidoTextView.setVisibility(View.VISIBLE);
            }
            if (!fechaExpiracionIsEmpty.get()) {
                disponibleTextView.setVisibility(View.VISIBLE);
            }

            // AT_MOST the current width with an UNSPECIFIED height makes text wrap at the row
            // width while the height grows to fit the content.
            topContainer.measure(View.MeasureSpec.makeMeasureSpec(topContainer.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            titleTextView.setMaxLines(1);
            subtitleTextView.setVisibility(View.GONE);
            subtitleTextView.setText("");
            emitidoTextView.setVisibility(View.GONE);
            disponibleTextView.setVisibility(View.GONE);
            expandedHeight = topContainer.getMeasuredHeight();

            ResizeAnimation resizeAnimation = new ResizeAnimation(topContainer, expandedHeight, initSize);
            resizeAnimation.setDuration(500);
            resizeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    subtitleTextView.setVisibility(View.VISIBLE);
                    subtitleTextView.setText(subtitulo.get());
                    titleTextView.setVisibility(View.VISIBLE);
                    titleTextView.setMaxLines(10);
                    if (!fechaEmisionIsEmpty.get()) {
                        emitidoTextView.setVisibility(View.VISIBLE);
                    }
                    if (!fechaExpiracionIsEmpty.get()) {
                        disponibleTextView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The flag and the arrow rotation change when the animation starts, so a second tap
            // during the animation collapses the row.
            expanded.set(true);
            iv_expand.animate().rotation(180);

            view.startAnimation(resizeAnimation);
        }

    }

    /**
     * Returns the view itself when its id matches, and otherwise climbs through the parents. It
     * returns null after passing the root without a match.
     */
    private ViewParent findParentRecursively(View view, int id) {
        ViewParent retval = null;
        if (view.getId() == id) {
            retval = (ViewParent) view;
        } else {
            View parent = (View) view.getParent();
            retval = (parent == null) ? null : findParentRecursively(parent, id);
        }
        return retval;
    }

    /**
     * Collapses a row at once, with no animation, by putting initHeight back in the layout params.
     * It does nothing if expand has never run, because the cached views are set only there.
     */
    public void resetView() {
        if (view != null) {
            titleTextView.setMaxLines(1);
            subtitleTextView.setText("");
            subtitleTextView.setVisibility(View.GONE);
            emitidoTextView.setVisibility(View.GONE);
            disponibleTextView.setVisibility(View.GONE);
            view.setRotation(0);
            topContainer.setLayoutParams(new RelativeLayout.LayoutParams(topContainer.getWidth(), initHeight));
            expanded.set(false);
        }

    }

    /**
     * Unlike the constructor, an empty new date leaves the old date text in place, but its IsEmpty
     * flag turns true so the view stays hidden.
     */
    public void setItem(Video item) {
        this.item = item;
        image.set(item.getImage());
        String formatedFecha = item.getEmitido("dd/MM/yyyy");
        if (!formatedFecha.isEmpty()) {
            fechaEmision.set(String.format(Locale.getDefault(), "Emitido el %s", formatedFecha));
        }
        fechaEmisionIsEmpty.set(formatedFecha.isEmpty());
        formatedFecha = item.getExpiracion("dd/MM/yyyy");
        if (!formatedFecha.isEmpty()) {
            fechaExpiracion.set(String.format(Locale.getDefault(), "Disponible hasta el %s", formatedFecha));
            isVideoAvailable.set(Util.checkVideoAvailable(item.getExpiracion("yyyy-MM-dd'T'HH:mm:ss")));
        } else {
            isVideoAvailable.set(true);
        }
        fechaExpiracionIsEmpty.set(formatedFecha.isEmpty());
        titulo.set(item.getTitulo());
        subtitulo.set(item.getSubtitulo());
        duracion.set(item.getDuracion());
        progreso.set(item.getProgreso());
        showProgress.set((item.getProgreso() > 0 ? true : false));

        if (item.getShow() != null) {
            programa.set(item.getShow().getNombre());
        } else {
            programa.set("");
        }
        setBloquedStatus();
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Video getItem() {
        return item;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * setDataListener must have been called before the first tap.
     */
    public void playVideo(View view) {

        dataListener.onPlayVideo(item, bloqued.get());
    }

}
