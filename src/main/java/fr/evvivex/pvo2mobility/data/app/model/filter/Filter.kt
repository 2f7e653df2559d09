/*
 * Contract for Parcelable filters that carry a free-text search criterion.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcelable

interface Filter : Parcelable {
    var textCriterion: String?
}
