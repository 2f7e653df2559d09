/*
 * Holds a validation comment's author, date and text. Its accessors read and write the date as a
 * timestamp and the author's id or label, creating an OfferUser on the first write.
 */
package fr.evvivex.pvo2mobility.data.app.model

class ValidationComment(
        var user : OfferUser? = null,
        var date : Long? = null,
        var message : String? = null
){
    fun getTimestamp() = date

    fun setTimestamp(timestamp : Long?){
        this.date = timestamp
    }

    fun getUserId() = user?.id

    /**
     * With no user yet, a new OfferUser is built from userId and nulls. Otherwise only the
     * existing user's id changes and its other values stay.
     */
    fun setUserId(userId : Int){
        if(user == null){
            user = OfferUser(userId, null, null, null)
        }else {
            this.user?.id = userId
        }
    }

    fun getUserName() = user?.label

    fun setUserName(userName : String?){
        if(user == null){
            user = OfferUser(null, userName, null, null)
        }else {
            this.user?.label = userName
        }
    }
}
