/*
 * Callback through which DataCache reports a replaced item list.
 */
package com.elrivo.data;

import java.util.List;
import java.util.Map;

public interface DataListener {
	void onDataChanged(List<Map<String,Object>> data);
}
