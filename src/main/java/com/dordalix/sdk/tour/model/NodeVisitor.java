package com.dordalix.sdk.tour.model;

/**
 * Callback for the tour walk. Throwing VisitAbortException stops the current walk quietly.
 */
public interface NodeVisitor {
	static class VisitAbortException extends Exception {
		public static final VisitAbortException INSTANCE = new VisitAbortException();
		/**
		 * 
		 * Save an object creation by using a sentinel for the commonly used non-detailed exception 
		 */
		private VisitAbortException() {}
		
		/**
		 * Skips capturing a stack trace; the single shared instance is used only as a control-flow
		 * signal.
		 */
		@Override
		public Throwable fillInStackTrace() {
			return this;
		}
		
	}
	
	static final NodeVisitor NO_OP_VISITOR = new NodeVisitor() {
		@Override
		public void visit(TourGraphNode node) throws VisitAbortException {
		}
	}; 
	
	void visit(TourGraphNode node) throws VisitAbortException;

}
