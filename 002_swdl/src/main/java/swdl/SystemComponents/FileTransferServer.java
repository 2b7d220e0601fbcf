package swdl.SystemComponents;

import java.util.Hashtable;

import swdl.Util.SwdlLogger;

/**
 * This class models a File Transfer Server. It has variables to hold the
 * Ip address of the server, the port that it is listening on and the type of
 * File Transfer Server it is.
 */

public class FileTransferServer{
	
	//current port number that file server is listening on
	protected int m_portNumber;	
	//currrent ip address of the file transfer server
	protected String m_ipAddress;	
	//current protocol of the file transfer server, FTP or TFTP
	protected String m_fileTransferProtocol;	
	//static list of file server types
	public static Hashtable<String, FileTransferServer> c_fileTransferList = new Hashtable<String, FileTransferServer>();
	
	public final static String FTP ="FTP", TFTP = "TFTP";

	protected static String FILE = "FileTransferServer.java";
	/**
	 * Protected default constructor.
	 */
	protected FileTransferServer() {
		SwdlLogger.warn(FILE, "Constructing FileTransferServer with default constructor");
	}

	/**
	 * Constructor for the File Transfer server class. takes in port, ip and protocol 
	 * 
	 * @param ip
	 *            -ip address of the server
	 * @param port
	 *            -port number of the server
	 * @param Protocol
	 *            -type of server protocol, FTP or TFTP. 
	 */
	public FileTransferServer(String ip, int port, String Protocol) {
		SwdlLogger.warn(FILE, "Constructing FileTransferServer with ipAddress of " + ip + " and portNumber of " + port + " and fileTransferProtocol of " + Protocol);		
		m_ipAddress = ip;
		m_portNumber = port;
		m_fileTransferProtocol = Protocol;
		// Registers this instance as the one returned by instance(Protocol); a later server built
		// with the same protocol string replaces it, and a null protocol makes Hashtable.put throw
		// NullPointerException.
		c_fileTransferList.put(Protocol, this);
	}
	
	/**
	 * returns the instance reference of the fileServer using the type of the
	 * server.
	 * 
	 * @param Protocol
	 *            -type of the server
	 * @return instance - reference of a server
	 */
	public static FileTransferServer instance(String Protocol) {
		// Returns null when no server has been constructed for this protocol; the lookup is by
		// exact, case-sensitive string.
		return c_fileTransferList.get(Protocol);
	}

	/**
	 * @return m_portNumber
	 */
	public int getPortNumber() {
		return m_portNumber;
	}

	/**
	 * @param portNumber
	 *            to set
	 */
	public void setPortNumber(int portNumber) {
		m_portNumber = portNumber;
	}

	/**
	 * @return m_ipAddress
	 */
	public String getIpAddress() {
		return m_ipAddress;
	}

	/**
	 * @param ipAddress
	 *            to set
	 */
	public void setIpAddress(String ipAddress) {
		m_ipAddress = ipAddress;
	}

	/**
	 * @return m_fileTransferProtocol
	 */
	public String getFileTransferProtocol() {
		return m_fileTransferProtocol;
	}

	/**
	 * @param fileTransferProtocol
	 *            to set
	 */
	public void setFileTransferProtocol(String fileTransferProtocol) {
		// Changing the protocol here does not move the entry in c_fileTransferList, so instance()
		// still finds this object under its old protocol key.
		m_fileTransferProtocol = fileTransferProtocol;
	}
}
