/*
 * Keeps eight references under set field names, filled either with views or with p8 objects. The
 * fields are typed Object, so readers cast them back and must know which constructor built the
 * instance, since nothing records it.
 */
package app.screen;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p8.af0;
import p8.c81;
import p8.cf0;
import p8.d71;
import p8.ge0;
import p8.k81;
import p8.xe0;
import p8.zf0;

public final class ItemLayoutViews {
    public final Object action;
    public final Object badge;
    public final Object icon;
    public final Object subtitle;
    public final Object title;
    public final Object footer;
    public final Object body;
    public final Object header;

    /**
     * The names do not match the types: title holds a ConstraintLayout, and icon, badge and action
     * hold TextViews.
     */
    public ItemLayoutViews(
            final ConstraintLayout header,
            final LinearLayout body,
            final ImageView footer,
            final ConstraintLayout title,
            final TextView subtitle,
            final TextView icon,
            final TextView badge,
            final TextView action
    ) {
        this.header = header;
        this.body   = body;
        this.footer = footer;
        this.title  = title;
        this.subtitle= subtitle;
        this.icon   = icon;
        this.badge  = badge;
        this.action = action;
    }

    /**
     * Here title gets a c81 and header a k81, so casting title to ConstraintLayout throws
     * ClassCastException.
     */
    public ItemLayoutViews(
            final k81 header,
            final c81 title,
            final xe0 body,
            final af0 footer,
            final d71 subtitle,
            final ge0 icon,
            final zf0 badge,
            final cf0 action
    ) {
        this.header = header;
        this.title  = title;
        this.body   = body;
        this.footer = footer;
        this.subtitle= subtitle;
        this.icon   = icon;
        this.badge  = badge;
        this.action = action;
    }
}
