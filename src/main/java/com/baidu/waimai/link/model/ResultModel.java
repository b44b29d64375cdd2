package com.baidu.waimai.link.model;

/**
 * The failure handed to Callback.onFailure: link's answer with its error_no and error_msg.
 */
public class ResultModel extends BaseModel {
}
