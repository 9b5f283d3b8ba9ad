/*
 * Builds a fixed list of twelve MaskItem entries, one per drawable resource, in a set order; each
 * new MaskList starts from that same order, and callers may reorder it, as NewMaskActivity
 * shuffles it.
 */
package com.gartavo.ChronoMaskController;

import java.util.ArrayList;

import util.MaskItem;

public final class MaskList extends ArrayList<MaskItem> {
    public MaskList() {
        add(new MaskItem(R.drawable.aa));
        add(new MaskItem(R.drawable.bb));
        add(new MaskItem(R.drawable.cc));
        add(new MaskItem(R.drawable.dd));
        add(new MaskItem(R.drawable.ee));
        add(new MaskItem(R.drawable.ff));
        add(new MaskItem(R.drawable.gg));
        add(new MaskItem(R.drawable.hh));
        add(new MaskItem(R.drawable.ii));
        add(new MaskItem(R.drawable.jj));
        add(new MaskItem(R.drawable.kk));
        add(new MaskItem(R.drawable.ll));
    }
}
