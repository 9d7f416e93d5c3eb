/*
 * Keeps trace ID, app ID and pressure-test mark in a map private to each thread. Setters store a
 * value or, given null, remove it. Getters read the value once and then delete it, so only the
 * first read after a set sees it. isPressureTest and getPressureTestMark share one key, so calling
 * either empties it for the other.
 */
package com.mivaro.snware.hiro.agent.api;

import java.util.concurrent.ConcurrentHashMap;

public class HiroAgent {
	
		/**
		 * Each thread lazily gets its own map on first access; entries stay on that thread until
		 * read or cleared.
		 */
		private static ThreadLocal<ConcurrentHashMap<String,String>> hiroAgentThreadLocal = new ThreadLocal<ConcurrentHashMap<String,String>>(){
			protected ConcurrentHashMap<String,String> initialValue() {  
		        return new ConcurrentHashMap<String,String>(1);   
		    } 
		};
		
		/**
		 * 判断是否是压测流量（读取后清空当前线程的标识）
		 * @return
		 */
		public static boolean isPressureTest() {
			String pressureMark = null;
			try {
				pressureMark = hiroAgentThreadLocal.get().get(AgentKey.PRESSURE_TEST_MARK);
			} finally {
				// Clearing after the read makes a second call on the same thread return false
				// unless the mark is set again.
				hiroAgentThreadLocal.get().remove(AgentKey.PRESSURE_TEST_MARK);
			}
			// Any stored value counts as pressure traffic, whatever its content.
			if (pressureMark != null) {
				return true;
			}
			return false;
		}
		
		/**
		 * 获取追踪ID
		 * @return
		 */
		public static String getTraceId(){
			String traceId = null;
			try {
			  traceId = hiroAgentThreadLocal.get().get(AgentKey.TRACE_ID);
			} finally {
				hiroAgentThreadLocal.get().remove(AgentKey.TRACE_ID);
			}
			return traceId;
		}
		
		/**
		 * 获取压测标识
		 * @return
		 */
		public static String getPressureTestMark() {
			String pressureMark = null;
			try {
				pressureMark = hiroAgentThreadLocal.get().get(AgentKey.PRESSURE_TEST_MARK);
			} finally {
				hiroAgentThreadLocal.get().remove(AgentKey.PRESSURE_TEST_MARK);
			}
			return pressureMark;
		}
		
		/**
		 * 获取应用ID
		 * @return
		 */
		public static String getAppID() {
			String appId = null;
			try {
				appId = hiroAgentThreadLocal.get().get(AgentKey.APP_ID);
			} finally {
				hiroAgentThreadLocal.get().remove(AgentKey.APP_ID);
			}			
			return appId;
		}
		
		/**
		 * 设置应用ID
		 */
		public static void setAppID(String appId) {	
			// ConcurrentHashMap rejects null values, so null is turned into removing the key
			// instead of a put.
			if (appId == null) {
				hiroAgentThreadLocal.get().remove(AgentKey.APP_ID);
				return;
			}
			hiroAgentThreadLocal.get().put(AgentKey.APP_ID, appId);
		}
		
		/**
		 * 设置压测标识
		 */
		public static void setPressureTestMark(String pressMark) {	
			if (pressMark == null) {
				hiroAgentThreadLocal.get().remove(AgentKey.PRESSURE_TEST_MARK);
				return;
			}
			hiroAgentThreadLocal.get().put(AgentKey.PRESSURE_TEST_MARK, pressMark);
		}
		
		/**
		 * 保存追踪ID
		 */
		public static void setTraceId(String traceId) {			
			if (traceId == null) {
				hiroAgentThreadLocal.get().remove(AgentKey.TRACE_ID);
				return;
			}
			hiroAgentThreadLocal.get().put(AgentKey.TRACE_ID, traceId);
		}
}
