package listeners

import com.lorradex.result.uq

/** The interstitial's interaction listener: the app acts on none of its events. */
class FullScreenVideoListener : uq.FullScreenVideoAdInteractionListener
