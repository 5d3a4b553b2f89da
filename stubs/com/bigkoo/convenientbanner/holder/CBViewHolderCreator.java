package com.bigkoo.convenientbanner.holder;

/** Stand-in for ConvenientBanner's holder factory (not served): a new holder a page. */
public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}
