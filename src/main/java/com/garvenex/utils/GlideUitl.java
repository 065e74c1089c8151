/*
 * Wraps Glide calls that load an image from a URL or a resource into an ImageView or a
 * SimpleTarget, optionally with a placeholder and error image and a fixed decode size. Each call
 * starts a request tied to the given Context and returns at once; the image arrives later.
 */
package com.garvenex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvenex.R;

public class GlideUitl {


    /**
     * The same resource serves as the placeholder while loading and as the image shown on failure.
     */
    public static void load(Context mContext, String imageUrl, int colorIcon, ImageView ivHead) {
        RequestOptions options = new RequestOptions();
        options.placeholder(colorIcon);
        options.error(colorIcon);
        Glide.with(mContext).load(imageUrl).apply(options).into(ivHead);
    }

    public static void load(Context mContext, int imageUrl, ImageView ivHead) {
        // A null context returns without a request, since Glide.with needs a context.
        if (mContext == null) {
            return;
        }
        Glide.with(mContext).load(imageUrl).into(ivHead);
    }

    public static void load(Context mContext, String imageUrl, ImageView ivHead) {
        // An empty URL skips Glide and shows the default header image directly.
        if (TextUtils.isEmpty(imageUrl)) {
            if (ivHead != null) {
                ivHead.setImageResource(R.mipmap.ic_default_header_squre);
            }
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.ic_default_header_squre);
            options.error(R.mipmap.ic_default_header_squre);
            Glide.with(mContext).load(imageUrl).apply(options).into(ivHead);
        }
    }

    public static void loadSize(Context mContext, String imageUrl, int colorIcon, ImageView ivHead, int widthSize, int heightSize) {
        RequestOptions options = new RequestOptions();
        options.placeholder(colorIcon);
        options.error(colorIcon);
        // override makes Glide resize to these pixel dimensions instead of the view's size.
        options.override(widthSize, heightSize);
        Glide.with(mContext).load(imageUrl).apply(options).into(ivHead);
    }
    /**
     * Same as the ImageView version, but the result goes to a custom target.
     */
    public static void loadSize(Context mContext, String imageUrl, int colorIcon, SimpleTarget ivHead, int widthSize, int heightSize) {
        RequestOptions options = new RequestOptions();
        options.placeholder(colorIcon);
        options.error(colorIcon);
        options.override(widthSize, heightSize);
        Glide.with(mContext).load(imageUrl).apply(options).into(ivHead);
    }

    public static void load(Context mContext, String imageUrl, SimpleTarget target) {
        Glide.with(mContext).load(imageUrl).into(target);
    }


    /**
     * The caller's target receives the image but not failures; onLoadFailed only runs the default
     * handling of the inner target.
     */
    public static void load1(Context mContext, String imageUrl, SimpleTarget target) {
        // The loaded drawable is passed on to the caller's target in onResourceReady.
        Glide.with(mContext).load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                target.onResourceReady(resource, transition);
            }
        });
    }
}
