// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (v2 API): the bean says which row layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
