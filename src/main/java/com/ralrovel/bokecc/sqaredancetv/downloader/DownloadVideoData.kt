package com.ralrovel.bokecc.sqaredancetv.downloader

/**
 * 下载视频数据实体
 **/
data class DownloadVideoData(
        var videoId: String? = null,            //视频id
        var title: String? = null,              //视频标题
        var progress: Int = 0,          //视频下载进度
        var progressText: String? = null,       //进度文字内容
        var createTime: Long = 0,              //创建时间
        var upDateTime: Long = 0,       //更新时间
        var definition: Int = 0,        //下载清晰度
        var userid: String? = null,             //下载视频的用户的id
        var userkey: String? = null,            //下载视频的用户的key
        var pic: String? = null,                //视频封面图地址
        var videosize: String? = null,          //视频文件大小
        var videourl: String? = null,           //视频下载路径
        var videopath: String? = null,          //视频播放地址
        var showrank: String? = "",             //视频秀场等级标识 vip：vip视频
        var videoType: Int = 0,         //视频类型 0：普通视频 1：秀场视频
        var is_vip_video: Int = 0,      //视频资源权限
) : DownloadData()
