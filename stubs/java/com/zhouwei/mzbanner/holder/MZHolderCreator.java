// Stand-in for MZBannerView (the library is not served by any registry): makes the holder of each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
