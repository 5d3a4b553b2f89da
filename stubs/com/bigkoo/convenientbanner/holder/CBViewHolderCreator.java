package com.bigkoo.convenientbanner.holder;

/** Stand-in for ConvenientBanner's holder factory (not served). */
public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}
