package com.letv.tvos.intermodal.login.model;

/**
 * Stand-in for the LeTV intermodal SDK's signed-in user, which no registry serves.
 */
public class UserInfo {
}
