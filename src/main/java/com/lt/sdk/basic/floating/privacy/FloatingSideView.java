/*
 * Gives FloatingLogo a concrete look: it resets the logo view when a drag starts, sets its
 * rotation as it moves, and builds the left and right hint panels from named layout resources. In
 * each panel, the back item forwards to the presenter's onMoveBackPressed and the close item calls
 * toggleHint. The show-hint methods only offset and fade a panel that is already built, so they
 * depend on it having been measured.
 */
package com.lt.sdk.basic.floating.privacy;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.sdk.basic.activity.privacy.StringBuilderUtils;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.ResourceHelper;

public final class FloatingSideView extends FloatingLogo {

    public interface FloatingActionListener {
    }

    /**
     * Holds the presenter passed to the constructor. The click handlers cast it back to
     * PrivacyDialogPresenter, so assigning any other implementation would make those clicks throw
     * ClassCastException.
     */
    public FloatingActionListener actionListener;

    public FloatingSideView(Activity activity, PrivacyDialogPresenter presenter) {
        super(activity, 0);
        actionListener = presenter;
    }

    @Override
    public final void onDragStart(View logoView) {
        logoView.clearAnimation();
        logoView.setTranslationX(0);
        logoView.setScaleX(1.0f);
        logoView.setScaleY(1.0f);
        logoView.setAlpha(1.0f);
    }

    @Override
    public final void updateAppearance(View logoView, boolean dragging, boolean scaling, float moveRatio) {
        // Translation and scale return to neutral unless a drag is in progress with a positive
        // ratio; a zero, negative or NaN ratio also resets them.
        if (!dragging || !(moveRatio > 0)) {
            logoView.setTranslationX(0);
            logoView.setScaleX(1.0f);
            logoView.setScaleY(1.0f);
        }
        // Rotation is moveRatio times 360 degrees whatever scaling is, so 0.25 turns the logo 90
        // degrees and 0 sets it upright again.
        if (scaling) {
            logoView.setRotation(moveRatio * 360f);
        } else {
            logoView.setRotation(moveRatio * 360f);
        }
    }

    @Override
    public final View createLeftHintView(LayoutInflater layoutInflater) {
        View leftHintView = layoutInflater.inflate(ResourceHelper.getIdentifier(activity, "R.layout.floating_left_layout"), null);

        TextView backItem = leftHintView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.back_item"));
        backItem.setOnClickListener(v -> ((PrivacyDialogPresenter) actionListener).onMoveBackPressed());
        LinearLayout layLeft = leftHintView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.layLeft"));
        Drawable background = layLeft.getBackground();
        // Drawable alpha runs from 0 to 255, so 80 leaves the panel background about a third
        // opaque.
        background.setAlpha(80);
        FrameLayout closeItem = leftHintView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.close_item"));
        closeItem.setOnClickListener(v -> toggleHint());

        return leftHintView;
    }

    @Override
    public final View createRightHintView(LayoutInflater layoutInflater) {
        View rightHintView = layoutInflater.inflate(ResourceHelper.getIdentifier(activity, "R.layout.floating_right_layout"), null);

        TextView backItem = rightHintView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.back_item"));
        backItem.setOnClickListener(v -> ((PrivacyDialogPresenter) actionListener).onMoveBackPressed());
        LinearLayout layRight = rightHintView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.layRight"));
        Drawable background = layRight.getBackground();
        background.setAlpha(80);
        FrameLayout closeItem = rightHintView.findViewById(ResourceHelper.getIdentifier(activity, "R.id.close_item"));
        closeItem.setOnClickListener(v -> toggleHint());
        return rightHintView;
    }

    @Override
    public final void showRightHint(View hintView) {
        Log.i(StringBuilderUtils.newBuilder("开始执行Right操作").append(hintView.getWidth()).toString());

        // Shifts the panel right by two thirds of its width, so 300 px gives 200. Before layout
        // the width is 0, and nothing moves.
        float translationX = hintView.getWidth() / 3f * 2;
        hintView.setTranslationX(translationX);
        hintView.setAlpha(0.7f);
    }

    @Override
    public final void showLeftHint(View hintView) {
        Log.i(StringBuilderUtils.newBuilder("开始执行left操作").append(hintView.getWidth()).toString());
        float translationX = hintView.getWidth() / 3f * 2;
        // Uses the same offset as the right hint, negated, so the panel moves left.
        hintView.setTranslationX(-translationX);
        hintView.setAlpha(0.7f);
    }
}
