/*
 * Defines the string keys under which the agent stores each thread's trace ID, app ID and
 * pressure-test mark.
 */
package com.mivaro.snware.hiro.agent.api;

public class AgentKey {
	/**
	 * 压测标识key
	 */
	public static String PRESSURE_TEST_MARK = "pressure_test_mark";
	/**
	 * 请求追踪id key
	 */
	public static String TRACE_ID = "hiro_trace_id";	
	/**
	 * 应用ID key
	 */
	public static String APP_ID = "hiro_app_id";
}
