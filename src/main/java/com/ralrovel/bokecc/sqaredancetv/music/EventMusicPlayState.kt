/*
 * Pairs a music model with a flag telling whether it is playing.
 */
package com.ralrovel.bokecc.sqaredancetv.music

import com.ixdatia.datasdk.model.MusicModel

class EventMusicPlayState(val model: MusicModel, val isPlay: Boolean)
