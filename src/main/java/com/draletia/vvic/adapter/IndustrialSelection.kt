package com.draletia.vvic.adapter

import com.draletia.vvic.entity.IndustrialBeltEntity
import com.draletia.vvic.entity.MarketEntity

/**
 * The selection of the belt/market filter popup (IndustrialBeltGoodsHelper), shared by IndustrialAdapter
 * and IndustrialMarketAdapter: one belt, any number of its markets (none means all).
 */
interface IndustrialSelection {
    var selectedIndustrial: IndustrialBeltEntity.Item?
    var selectedMarkets: MutableSet<MarketEntity>
}
