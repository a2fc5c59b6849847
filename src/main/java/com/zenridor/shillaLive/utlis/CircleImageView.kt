/*
 * Puts the library's circular image view under the app's package, with the one-, two- and
 * three-argument constructors needed for XML inflation.
 */
package com.zenridor.shillaLive.utlis

import android.content.Context
import android.util.AttributeSet

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle)
