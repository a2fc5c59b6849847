/*
 * Checks that ProductAdapter.selectProduct changes the ProdInfo flags in place. The chosen index
 * becomes Y and every other item becomes N, whether it was Y, N or empty.
 */
package com.zenridor.shillaLive.view.binding

import com.zenridor.shillaLive.model.network.domain.ProdInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductAdapterTest {
    private fun prod(showYn: String) = ProdInfo(1, "P", "B", "N", null, "1", null, "1", "10", showYn, "", null, null)

    @Test
    fun selectingAProductLeavesOnlyItShown() {
        val items = listOf(prod("Y"), prod("N"), prod("N"), prod(""))
        ProductAdapter(items, null).selectProduct(2)
        assertEquals(listOf("N", "N", "Y", "N"), items.map { it.prodShowYn })
    }
}
