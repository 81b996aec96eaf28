/*
 * Routes system events (firmware upgrade, tutorial, power off, online time, signal removal, mic,
 * screen saver) to a SystemCollection built from the context that ContextManager holds. Each
 * override reads the delegate once and calls the method of the same name with the same arguments.
 * The only state shared with the rest of the program is ContextManager.context, and while that is
 * null the ?. call sends the event nowhere.
 */
package com.pelraren.collectionsdk

import com.pelraren.commondr.ContextManager
import com.pelraren.userbehavior.collection.system.ISystemCollection
import com.pelraren.userbehavior.collection.system.SystemCollection
import com.pelraren.userbehavior.entity.switchs.PowerOff
import com.pelraren.userbehavior.entity.switchs.TutorialStat

/**
 * DataReporter.system: forwards to a SystemCollection on the context that DataReporter.register set.
 * Before register (or after unRegister) the events are dropped.
 */
object DataReporterSystem : ISystemCollection {
    /**
     * A custom getter, not a stored value: each read builds a new SystemCollection on the current
     * context, so a later register or unRegister takes effect at the next event, and a null
     * context yields null.
     */
    private val delegate: SystemCollection?
        get() = ContextManager.context?.let { SystemCollection(it) }

    override fun upgradeFirmWare(targetVer: String?, fullUpdate: String?, downloadFinish: String?) {
        delegate?.upgradeFirmWare(targetVer, fullUpdate, downloadFinish)
    }

    override fun firmwareUpdateButtonClick(clickButton: String?) {
        delegate?.firmwareUpdateButtonClick(clickButton)
    }

    override fun firmwareUpdatePopupResponse(response: String?) {
        delegate?.firmwareUpdatePopupResponse(response)
    }

    override fun tutorialProgress(step: String?) {
        delegate?.tutorialProgress(step)
    }

    override fun tutorialStat(tutorialStat: TutorialStat?) {
        delegate?.tutorialStat(tutorialStat)
    }

    override fun powerOff(powerOff: PowerOff?) {
        delegate?.powerOff(powerOff)
    }

    override fun onlineTimeInUI(time:Int?, sessionId: String?) {
        delegate?.onlineTimeInUI(time, sessionId)
    }

    override fun signalRemoveResponse(response: String?, timeLeft: Int?) {
        delegate?.signalRemoveResponse(response, timeLeft)
    }

    override fun mic(action: String?, currSoundEffect: String?) {
        delegate?.mic(action, currSoundEffect)
    }

    override fun screenSaver(action:String?, currTopicId:String?, currTopicName:String?, sessionId:String?) {
        delegate?.screenSaver(action, currTopicId, currTopicName, sessionId)
    }

    /**
     * Unlike onlineTimeInUI, time here is a non-null Int, so a caller must always pass a value.
     */
    override fun screenSaverDuration(sessionId:String?, time:Int) {
        delegate?.screenSaverDuration(sessionId, time)
    }
}
