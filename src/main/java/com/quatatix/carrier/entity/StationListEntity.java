/*
 * The platform's station list: {itemList: [StationListItemEntity...]}.
 */
package com.quatatix.carrier.entity;

import java.util.List;

public class StationListEntity {

    private List<StationListItemEntity> itemList;

    public List<StationListItemEntity> getItemList() {
        return itemList;
    }
}
