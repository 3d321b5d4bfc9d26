/*
 * Builds an IndustrialFragment whose arguments Bundle carries the given industrial entry as a
 * Serializable under "industrial_item".
 */
@file:JvmName("IndustrialFragmentKt")

package com.draletia.vvic.activity.home

import android.os.Bundle
import com.draletia.vvic.entity.HomeMainInfoEntity

fun newIndustrialFragment(data: HomeMainInfoEntity.NationalData.Industrial): IndustrialFragment {
  val fragment = IndustrialFragment()
  val bundle = Bundle()
  bundle.putSerializable("industrial_item", data)
  fragment.arguments = bundle
  return fragment
}
