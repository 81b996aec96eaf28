package com.pelraren.device.bean

/**
 * 用户的校正参数
 */
data class UserCalKeyOffset(var psiOffset: Float = 0F,     //校正 Psi 偏移量
                            var phiOffset: Float = 0F)     //校正 Phi 偏移量
