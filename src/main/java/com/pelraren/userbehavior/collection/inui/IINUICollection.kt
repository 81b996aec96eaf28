package com.pelraren.userbehavior.collection.inui

/**
 * UI behaviour event contract. Every parameter is nullable, so implementations must accept null
 * for any field. projectorManagerSpeedMeasure takes a bare Float, so the unit in its doc example
 * is not carried in the value. projectorManagerSecurityCheck takes the whole result list rather
 * than a count.
 */
interface IINUICollection {
    /**
     * 切换 app
     *
     * @param from_app 原 app
     * @param to_app to app
     */
    fun appSwitch(from_app: String?, to_app: String?)

    /**
     * app 被置于后台
     *
     * @param current_app 当前可见 app 例如全屏 app 下滑 card 则此为 app
     */
    fun appSwitcherOn(current_app: String?)

    /**
     * app 被杀
     *
     * @param app_name app 名称
     */
    fun appSwitcherKill(app_name: String?)


    /**
     * 清理类功能打点
     *
     *  function 应用缓存/小火箭/小微内存
     */
    fun projectorManagerClean(function:String?)

    /**
     * 测速结果打点
     *
     *  result 97Mbps
     */
    fun projectorManagerSpeedMeasure(result:Float?)

    /**
     * 安全检测打点，记录结果列表
     *
     * result_app_list 检测结果列表
     */
    fun projectorManagerSecurityCheck(result_app_list:List<String>?)

    /**
     * 项目助手页面打点
     *
     *  click_button 一键加速/信号切换/智能防护
     */
    fun projectorManagerButtonClick(click_button:String?)


    /**
     * 固件更新按钮点击
     *
     *  click_button 更新
     */
    fun firmwareUpdateButtonClick(click_button: String?)

    /**
     * 固件更新弹窗返回
     *
     *   response 关闭、以后再说、一键添加
     */
    fun firmwareUpdatePopupResponse(response:String?)

    /**
     * 信号移除弹窗返回
     *
     * @param response 用户响应
     * @param time_left 剩余时间
     */
    fun signalRemoveResponse(response: String?, time_left:Int?)

    /**
     * Mic 点击
     *
     * action open/close
     */
    fun mic(action:String?, curr_sound_effect: String?)


    /**
     * 手册页面停留 example : {"action":"push_background", "page_name":"homePage"}
     *
     * @param page_name 手册首页 homePage 热点问题 hotProblem 产品功能 productFeatures 故障与修复 faultAndRepair
     * @param action 前景后台
     */
    fun manualPageStay(page_name:String?, action:String?)

    /**
     *
     *
     * @param action 调用配置App/调用内置App
     * @param from 数据统计页面
     */
    fun manualTuning(action:String?,from: String?)


    /**
     * 多屏协作绑定 example : {"from":"setting_page"}
     *
     * @param from 绑定入口 setting_page/launcher_page/mango_page
     */
    fun mangoBinding(from:String?)

    /**
     *
     * 投屏页面停留
     *
     */
    fun screenCastingPageStay(top_category:String?,page_name:String?,sub_page:String?,action:String?,video_action:String?)

    /**
     * 儿童模式设置变更
     *
     * @param setting_name 设置项
     * @param prev_setting 变更前
     * @param curr_setting 变更后
     */
    fun childModeChangeSetting(setting_name: String?, prev_setting: String?, curr_setting: String?)

    /**
     * 护眼打点
     */
    fun childEyeProtection(action:String?)

    /**
     * 状态栏点击
     *
     * @param button_name 按钮名称
     */
    fun statusBarClick(button_name: String?)

}
