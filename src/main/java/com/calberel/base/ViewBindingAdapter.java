/*
 * Static helpers that apply text, dates, click handling, typefaces, input masking, images, focus
 * and visibility to Android views. Most of them turn a null, zero, -1 or false argument into a
 * no-op or an empty value. No fields are kept. The only state between calls is the last click
 * time, which click stores in each view's tag under R.id.tag_click_time.
 */
package com.calberel.base;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.calberel.R;
import com.calberel.util.BLog;
import com.calberel.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ViewBindingAdapter {

    /**
     * Null text and the literal string "null" both become empty text. A non-zero drawableRight is
     * a drawable resource id. Its icon is drawn before the text, not after: a space is inserted at
     * index 0 and shown as an ImageSpan.
     */
    public static void text(TextView view, String text, int drawableRight) {
        if (text != null && !TextUtils.equals(text, "null")) {
            view.setText(text);
        } else {
            view.setText("");
        }
        if (drawableRight != 0) {
            // Built from getText(), so the icon is added to whatever the first branch set,
            // including the empty case.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(view.getText());
            spannableStringBuilder.insert(0, " ");
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRight);
            // Top edge at 1dp, right and bottom edges at 1.2 times the line height. For example, a
            // 20px line height gives an icon spanning x 0 to 24 and y about 1dp to 24.
            drawable.setBounds(0, Utils.dp2px(view.getContext(), 1), (int) (view.getLineHeight() * 1.2), (int) (view.getLineHeight() * 1.2));
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The span covers only the inserted space at index 0, so the icon replaces exactly
            // that one character.
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(spannableStringBuilder);
        }
    }

    /**
     * Leaves the current text untouched when the date is null or the format is empty. A new
     * SimpleDateFormat is built on each call, with Locale.CHINA for locale-dependent fields such
     * as month names.
     */
    public static void textTime(TextView textView, Date date, String dateFormat) {
        if (date == null || TextUtils.isEmpty(dateFormat)) {
            return;
        }
        textView.setText(new SimpleDateFormat(dateFormat, Locale.CHINA).format(date));
    }

    /**
     * Wraps the listener in an 800 ms debounce. A null listener returns early, so any listener set
     * earlier stays in place.
     */
    public static void click(View view, View.OnClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        view.setOnClickListener(v -> {
            // Time of the last accepted tap on this view, kept under a dedicated tag id so it does
            // not overwrite the view's plain tag.
            Long tag = (Long) view.getTag(R.id.tag_click_time);
            Long currentTime = System.currentTimeMillis();
            // Taps at t=1000 and t=1500 differ by 500, which is under 800, so the second is logged
            // and dropped. A tap at t=1800 differs by 800 and passes. Dropped taps do not update
            // the tag, so the window counts from the last accepted tap.
            if (tag != null && currentTime - tag < 800) {
                BLog.d("click", "重复点击，间隔：" + (currentTime - tag));
                return;
            }
            view.setTag(R.id.tag_click_time, currentTime);
            clickListener.onClick(v);
        });
    }

    public static void textBold(TextView textView, boolean bold) {
        if (bold) {
            // Uses the default typeface family, so any custom font on the view is replaced.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * True masks the characters; false uses HideReturnsTransformationMethod to show plain text.
     * Either way the selection is then moved to the end of the text.
     */
    public static void typePassword(EditText editText, boolean password) {
        if (password) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }

    public static void lineThrough(TextView textView, boolean stroke) {
        // Only ever adds strike-through; passing false leaves the current flags as they are.
        if (!stroke) {
            return;
        }
        // setFlags replaces every paint flag with anti-alias plus strike-through, so other flags
        // such as underline are dropped.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void imgRes(ImageView imageView, int resId) {
        // Here -1 means "no image". Zero is passed through to setImageResource, unlike imageUrl,
        // which treats 0 as absent.
        if (resId == -1) {
            return;
        }
        imageView.setImageResource(resId);
    }

    public static void requestFocus(View view, Boolean requestFocus) {
        if (requestFocus) {
            // The focusable flags are set first so that requestFocus can take effect on views that
            // are not focusable by default.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    public static void itemAnimation(RecyclerView view, Boolean animated) {
        // True keeps the current animator. False removes it so item changes apply without
        // animation. A later true does not restore a removed animator.
        if (animated) {
            return;
        }
        view.setItemAnimator(null);
    }

    public static void visible(View view, Boolean visible) {
        // GONE frees the layout space; invisible uses INVISIBLE instead, which keeps it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void invisible(View view, Boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static void imageUrl(ImageView imageView, String url,
                                int placeholder, int radius,
                                RoundedCornersTransformation.CornerType cornerType,
                                boolean disableAnimation) {

        // Options build up step by step: a placeholder if it is non-zero, then rounded corners if
        // the radius is non-zero. The URL is then loaded with a cross-fade unless disableAnimation
        // is set.
        RequestOptions requestOptions = new RequestOptions();
        if (placeholder != 0) {
            requestOptions = requestOptions.placeholder(placeholder);
        }
        if (radius != 0) {
            if (cornerType == null) {
                // A null corner type rounds all four corners.
                cornerType = RoundedCornersTransformation.CornerType.ALL;
            }
            // The radius arrives in dp and is converted to px; the margin is 0.
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(Utils.dp2px(imageView.getContext(), radius), 0, cornerType);
            // CenterCrop runs before rounding, so the corners are cut on the cropped image. For
            // example, radius 8 gives 8dp corners at the view's displayed size.
            requestOptions = requestOptions.transform(new CenterCrop(), roundedCornersTransformation);

        }

        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(imageView.getContext()).load(url).apply(requestOptions);
        if (!disableAnimation) {
            drawableRequestBuilder = drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }

        drawableRequestBuilder.into(imageView);

    }

    public static void imageRes(ImageView imageView, int resId) {
        // Unlike imgRes, every id is passed through, including -1.
        imageView.setImageResource(resId);
    }

}
