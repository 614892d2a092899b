// Stand-in for the cloud data SDK: answer to a save.
package com.avos.avoscloud;

public interface SaveCallback {
	void done(AVException e);
}
