/*
 * Reports a result: the response text on success, a ResultModel on failure.
 */
package com.baidu.waimai.link.model;

public interface Callback {
	public void onSuccess(String response);

	public void onFailure(ResultModel resultModel);
}
