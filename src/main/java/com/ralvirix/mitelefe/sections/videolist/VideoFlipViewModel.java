/*
 * Flips a video card between a front view (thumbnail and date line) and a back view (dark overlay
 * and full subtitle) by animating views found under the card's container. flipView locates and
 * caches those views, toggles mIsBackVisible and runs the matching animations. resetViewStatus
 * snaps the cached views back to the front look without animation, and does nothing until flipView
 * has run once. setItem swaps the video whose texts later flips display.
 */
package com.ralvirix.mitelefe.sections.videolist;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.ResizeAnimation;
import com.ralvirix.useCases.videos.model.Video;

import java.util.Locale;

public class VideoFlipViewModel {

    public ObservableField<Boolean> mIsBackVisible;

    private TextView detailSubText;
    private TextView detailTitle;
    private RelativeLayout containerView;
    private LinearLayout videoTextDetails;
    private ImageView videoThumb;
    private RelativeLayout videoThumbContainer;
    private View blackBackground;
    private RelativeLayout frontView;
    private Context context;
    private Video item;


    public VideoFlipViewModel(Video video, Context context) {
        this.context = context;
        this.item = video;
        mIsBackVisible = new ObservableField<>();
        mIsBackVisible.set(false);
    }

    /**
     * Read from the carousel_capitulo_height dimension on each flip; resetViewStatus uses it as
     * the height it restores on the thumbnail container.
     */
    private int videoThumbHeight = 0;
    /**
     * Becomes true on the first flipView, which is the call that fills the cached view fields;
     * resetViewStatus checks it because those fields are null before then.
     */
    private boolean isModified = false;

    public void flipView(View view) {

        isModified = true;

        // The click may come from any descendant, so the view tree is walked upward to the card
        // container before its children are looked up.
        containerView = (RelativeLayout) findParentRecursively(view, R.id.chapter_front_and_back_container);

        videoTextDetails = (LinearLayout) containerView.findViewById(R.id.video_text_details);
        detailTitle = (TextView) containerView.findViewById(R.id.titulo_text_view);
        detailSubText = (TextView) containerView.findViewById(R.id.emitido_text_view);
        blackBackground = containerView.findViewById(R.id.black_background);
        videoThumb = (ImageView) containerView.findViewById(R.id.video_thumb_image_view);
        videoThumbContainer = (RelativeLayout) containerView.findViewById(R.id.video_thumb_image_view_container);
        videoThumbHeight = (int) context.getResources().getDimension(R.dimen.carousel_capitulo_height);

        // Front to back: all animations run together for 500 ms, and the thumbnail container is
        // made unclickable while the back is showing.
        if (!mIsBackVisible.get()) {
            // Start FrontView Shrink Animation
            ResizeAnimation resizeDownAnimation = new ResizeAnimation(
                    videoThumbContainer,
                    0,
                    videoThumbHeight);
            resizeDownAnimation.setDuration(500);
            videoThumbContainer.startAnimation(resizeDownAnimation);

            // Start Overlay Apparition animation
            blackBackground.animate().alpha(1).setDuration(500).start();

            // Change detail text's color to white
            animateColorChangeinTextView(detailTitle, context.getResources().getColor(R.color.white));
            animateColorChangeinTextView(detailSubText, context.getResources().getColor(R.color.white));
            // The subtitle replaces the date line and may use up to 10 lines.
            detailSubText.setText(item.getSubtitulo());
            detailSubText.setMaxLines(10);
            mIsBackVisible.set(true);

            videoThumbContainer.setClickable(false);

        } else {
            // Start FrontView Growth Animation
            ResizeAnimation resizeDownAnimation = new ResizeAnimation(
                    videoThumbContainer,
                    videoThumbHeight,
                    0);
            resizeDownAnimation.setDuration(500);
            videoThumbContainer.startAnimation(resizeDownAnimation);

            // Start Overlay fade-out animation
            blackBackground.animate().alpha(0).setDuration(500).start();

            // Restore detail text's default colors
            animateColorChangeinTextView(detailTitle, context.getResources().getColor(R.color.black_telefe));
            animateColorChangeinTextView(detailSubText, context.getResources().getColor(R.color.brownish_grey));
            // Back to front: the date line is rebuilt from the video's emitido date with the
            // dd/MM/yyyy pattern and clipped to one line.
            detailSubText.setText(String.format(Locale.getDefault(), "Emitido el %s", item.getEmitido("dd/MM/yyyy")));
            detailSubText.setMaxLines(1);

            mIsBackVisible.set(false);

            videoThumbContainer.setClickable(true);
        }

    }

    /**
     * Animates from the TextView's current color rather than a fixed start, so a flip made
     * mid-animation continues from the color on screen. ArgbEvaluator blends each ARGB channel,
     * and the animator uses ValueAnimator's default duration.
     */
    private void animateColorChangeinTextView(final TextView textView, Integer value) {
        Integer colorFrom = textView.getCurrentTextColor();
        Integer colorTo = value;
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                textView.setTextColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }

    public void setmIsBackVisible(boolean value) {
        this.mIsBackVisible.set(value);
    }

    /**
     * Rebuilds the thumbnail container's layout params from its current width and
     * videoThumbHeight, and undoes the overlay, text color, line limit and translation changes at
     * once.
     */
    public void resetViewStatus() {
        if (isModified) {
            videoThumbContainer.setAlpha(1);
            videoThumbContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    videoThumbContainer.getLayoutParams().width,
                    videoThumbHeight));
            blackBackground.setAlpha(0);
            detailSubText.setMaxLines(1);
            detailTitle.setTextColor(context.getResources().getColor(R.color.black_telefe));
            detailSubText.setTextColor(context.getResources().getColor(R.color.brownish_grey));

            videoTextDetails.setTranslationY(0);
        }
    }

    /**
     * Checks the view itself first, then each ancestor in turn, and returns null once it reaches a
     * view with no parent and no match.
     */
    private ViewParent findParentRecursively(View view, int id) {
        ViewParent parent;

        if (view.getId() == id) {
            parent = (ViewParent) view;
        } else {
            View parentView = (View) view.getParent();
            parent = (parentView == null) ? null : findParentRecursively(parentView, id);
        }

        return parent;
    }

    public void setItem(Video item) {
        this.item = item;
    }
}
