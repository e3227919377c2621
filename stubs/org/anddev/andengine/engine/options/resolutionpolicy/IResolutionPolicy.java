// Stand-in for AndEngine's IResolutionPolicy: marks how the view is sized (nothing is drawn).
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
