package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Options.CL_StyleLangDialog;

import Util.CL_AWT;
import Util.CL_Extension;
import Util.CL_Filter;
import Util.CL_OptionPane;
import Util.CL_OptionSavePane;
import Util.CL_Path;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Date;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.TargetDataLine;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class CL_Controller extends JFrame implements CL_Constants {

	public static final long serialVersionUID = -10419193344196380L;

	/* AUDIO INPUT PARAM */
	private AudioFormat audioFormat         = null;
	private TargetDataLine targetDataLine   = null;

	public JButton onOff                    = null;
	public JProgressBar progressBar         = null;
	public int count                        = 0;
	
	/* Recording state */
	public boolean m_bLecture               = false;
	public FileOutputStream fileOutputStream= null;
	
	/* save path */
	public File m_filSave                   = null;
	public JTextField m_txtSave             = null;
	public JButton m_btnSave                = null;
	
	/* echantillon */
	public File m_filTemp                   = null;
	
	/* Test alive  */
	public boolean m_bAlive                 = false;
	
	/* Indice */
	public int m_iCount                     = 0;
	
	/* Racine */
	public String m_sRacine                 = null;
	
	/* Menu */
	/* Le bouton help */
	public JMenu m_mnuHelp = null;
	
	/* Les actions propres à SoundRecorder */
	public FileAction m_actStyle = null;
	public FileAction m_actAbout = null;
	
	/* La barre de menus */
	public JMenuBar m_menuBar = new JMenuBar();
	
	/* Les dialogues */
	public CL_StyleLangDialog m_dlgLang = null;
	public CL_AboutDialog m_dlgAbout = null;
	
	/* Controller */
	public CL_Controller m_controller = null;
	
	/* Etat du périphérique Audio */
	public boolean m_hasNotSound = false;
	public boolean m_isSoundWorking = false;

	/* Les convertions en cours */
	public int m_iToFinishConv = 0;
	
	/* On compte le temps */
	public long m_lStart = 0;
	
	/**
	 * The constructor 
	 */
	public CL_Controller() {
		super();
		this.setFont(FONT_ARIAL_PLAIN_12);
		this.setTitle("SoundRecorder");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));

		// Kept so the anonymous listeners can pass this frame as a dialog owner.
		m_controller = this;

		// The line is opened before the UI is built, so m_hasNotSound is already known when the
		// button is first used.
		captureDeviceAudio();
		
		m_dlgLang = new CL_StyleLangDialog(this);
		m_dlgAbout = new CL_AboutDialog();

		this.setJMenuBar(m_menuBar);
		
		m_mnuHelp = CL_AWT.createMenu12("?");
		m_menuBar.add(m_mnuHelp);
		m_actStyle = new FileAction(
				CL_Translations.translateByIndex(7, CL_Application.m_strLang)+", "+
				CL_Translations.translateByIndex(8, CL_Application.m_strLang), null,
				CL_Translations.translateByIndex(7, CL_Application.m_strLang)+" ,"+
				CL_Translations.translateByIndex(8, CL_Application.m_strLang));
		m_actAbout = new FileAction(CL_Translations.translateByIndex(21, CL_Application.m_strLang), null,
				CL_Translations.translateByIndex(21, CL_Application.m_strLang));
		m_actStyle.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/style.png"));
		m_actAbout.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/about.png"));
		CL_AWT.createMenuItem12(m_mnuHelp, m_actStyle);
		m_mnuHelp.addSeparator();
		CL_AWT.createMenuItem12(m_mnuHelp, m_actAbout);
		
		// ... and add a handler for when the window is closed.
		this.addWindowListener(new WindowHandler());

		// create a new button
		onOff = CL_AWT.createButton60("On/Off");
		// add a listener
		onOff.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// this button toggles the recording state
						// by changing the value of this flag

						if (m_bLecture==true){
							/* control de la fin des threads de conversion */
							/* Parcque cela peut durer quelquefois. */
							m_bLecture = false;
							m_bAlive = false;
							onOff.setEnabled(false);

							// Stopping waits until every pending chunk has been appended before
							// the save path can be edited again.
							while (m_iToFinishConv != 0) {
								try {
									Thread.sleep(500);
								} catch (Exception ex) {
								}
							}

							onOff.setEnabled(true);
							m_btnSave.setEnabled(true);
							m_txtSave.setEnabled(true);
							onOff.setBackground(Color.RED);
							return;
						}

						// m_hasNotSound is set when the line could not be opened, and it blocks
						// any recording from starting.
						if (m_hasNotSound) {
							CL_OptionPane.showMessageDialog(
									CL_Application.m_controller,
									CL_Translations.translateByIndex(7100, CL_Application.m_strLang),
									"SoundRecorder",
									JOptionPane.ERROR_MESSAGE);
							return;
						}

						m_iCount = 0;
						m_filSave = new File(m_txtSave.getText());
						// The existing file is deleted because chunks are appended to the save
						// file, and the header is only written when the file is empty; keeping it
						// would mix the new samples into the old recording.
						if (m_filSave.exists()) {
							m_txtSave.setBackground(Color.WHITE);
							int ret = CL_OptionPane.showConfirmDialog(
									CL_Application.m_controller,
									CL_AWT.createLabel(CL_Translations.translateByIndex(15004, CL_Application.m_strLang)+" ("+m_filSave.getName()+")"),
									"SoundRecorder",
									JOptionPane.YES_NO_OPTION);
							if (ret==JOptionPane.NO_OPTION){
								m_btnSave.setEnabled(true);
								m_txtSave.setEnabled(true);
								return;
							} else
								m_filSave.delete();
							m_btnSave.setEnabled(false);
							m_txtSave.setEnabled(false);
						}

						CL_Parameters.set("FILESAVE", m_txtSave.getText());

						// Et on lance la record
						m_lStart = new Date().getTime();
						count=0;
						progressBar.setString("00:00:00");
						m_btnSave.setEnabled(false);
						m_txtSave.setEnabled(false);
						
						m_bLecture = true;
						onOff.setBackground(Color.GREEN);
						// A new capture thread is started only when none reports itself running.
						if (!m_isSoundWorking)
							new soundThread().start();
					}
				});
		// set the button's initial state to "off"
		onOff.setBackground(Color.RED);

		JPanel pnl = new JPanel();
		pnl.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.NONE;
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 0;
		pnl.add(new JLabel("   "), c);
		
		c.gridx = 4;
		c.gridy = 0;
		pnl.add(new JLabel("   "), c);
		
		c.gridx = 1;
		c.gridy = 0;
		pnl.add(onOff, c);
		
		c.gridx = 2;
		c.gridy = 0;
		c.gridwidth = 3;
		
		JPanel ppb = new JPanel();
		ppb.setLayout(new GridBagLayout());
		GridBagConstraints cppb = new GridBagConstraints();
		
		cppb.fill = GridBagConstraints.NONE;
		cppb.ipadx = 10;
		cppb.ipady = 10;
		progressBar = new JProgressBar(0, 100);
		progressBar.setValue(0);
		progressBar.setFont(FONT_ARIAL_BOLD_14);
		progressBar.setStringPainted(true);
		progressBar.setString("00:00:00");
		progressBar.setPreferredSize(new Dimension(340, 20));
		cppb.gridx = 0;
		cppb.gridy = 0;
		ppb.add(progressBar, cppb);
		pnl.add(ppb, c);

		c.gridx = 1;
		c.gridy = 5;
		c.gridwidth = 5;
		pnl.add(CL_AWT.createLabel450B(CL_Translations.translateByIndex(65, CL_Application.m_strLang)), c);
		
		c.gridx = 1;
		c.gridy = 6;
		c.gridwidth = 4;
		JPanel pnlBrowse = new JPanel();
		pnlBrowse.add(m_txtSave = CL_AWT.createTextField300());
		m_txtSave.setText(CL_Parameters.get("FILESAVE"));
		// With no saved path, the default is SoundRecorder.wav in the file chooser's current
		// directory.
		if(m_txtSave.getText().equals(""))
			m_txtSave.setText(new JFileChooser().getCurrentDirectory().getPath()+File.separator+"SoundRecorder.wav");
		pnlBrowse.add(m_btnSave = CL_AWT.createButton120(CL_Translations.translateByIndex(9, CL_Application.m_strLang)));
		pnl.add(pnlBrowse, c);
		
		m_btnSave.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (e.getSource() == m_btnSave) {
							ArrayList<CL_Filter> alOUT = new ArrayList<CL_Filter>();
							alOUT.add(new CL_Filter("wav", "WAV - Audio WAVE"));
							File file = CL_OptionSavePane.showSaveDialogFile(
									m_controller,
									new JFileChooser(),
									alOUT, 
									CL_Translations.translateByIndex(15002, CL_Application.m_strLang),
									CL_Translations.translateByIndex(34, CL_Application.m_strLang),
									new File(CL_Parameters.get("FILESAVE")));
							if(file!=null) {
								m_iCount = 0;
								// A name with no extension, or with any extension other than wav,
								// gets .wav added; for example, song.mp3 becomes song.mp3.wav.
								if(CL_Extension.getExtension(file)==null)
									m_txtSave.setText(file.getPath()+".wav");
								else if(CL_Extension.getExtension(file).equals("wav"))
									m_txtSave.setText(file.getPath());
								else
									m_txtSave.setText(file.getPath()+".wav");
								CL_Parameters.set("FILESAVE", m_txtSave.getText());
								m_txtSave.setBackground(Color.WHITE);
							}
						}
					}
				});

		getContentPane().add(pnl);
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
	}

	/**
	 * Inner class to Handle window events.
	 */
	class WindowHandler extends WindowAdapter {
		/**
		 * Handle the "window is closing" event.
		 */
		public void windowClosing(WindowEvent e) {
			m_bAlive = false;
			// The line is drained and closed before waiting, so the capture loop ends and only the
			// pending conversions remain.
			if (targetDataLine != null && targetDataLine.isOpen()){
				targetDataLine.drain();
				targetDataLine.close();
			}

			setVisible(false);
			while (m_iToFinishConv != 0) {
				try {
					Thread.sleep(500);
				} catch (Exception ex) {
				}
			}

			System.exit(0);
		}
	}
	
	/* Une action du menu */
	public class FileAction extends AbstractAction {
		
		public static final long serialVersionUID = -5401948103402060774L;
		public String m_strName = null;
		
		FileAction(String n, String shortDescription) {
			super(n);
			m_strName = n;
			if (shortDescription != null)
				putValue(AbstractAction.SHORT_DESCRIPTION, shortDescription);
		}
		
		FileAction(String n, KeyStroke k, String shortDescription) {
			this(n, shortDescription);
			if (k != null)
				putValue(AbstractAction.ACCELERATOR_KEY, k);
			if (shortDescription != null)
				putValue(AbstractAction.SHORT_DESCRIPTION, shortDescription);
		}
		
		public void setName(String n) {
			m_strName = n;
		}
		
		public void actionPerformed(ActionEvent e) {
			// The action is chosen by comparing names, so the About and Style actions must have
			// different names.
			if(m_strName.equals(m_actAbout.getValue(Action.NAME)))
				m_dlgAbout.setVisible(true);
			else if (m_strName.equals(m_actStyle.getValue(Action.NAME)))
				m_dlgLang.setVisible(true);
		}
	}

	/* Thread de la lecture du son */
	class soundThread extends Thread {
		byte[] temp = new byte[1024];
		byte[] tempBuffer = new byte[1024];
		int mem = 0;
		long lCount = 0;
		convThread conv = null;
		
		soundThread() {
			// run at the lowest thread priority
			this.setPriority(MIN_PRIORITY);
		}

		public void run() {
			// first activate the audio recording device
			targetDataLine.start();
			m_isSoundWorking = true;
			// repeat until the user stops...
			m_bAlive = true;
			int cnt = 0;
			while ((m_bAlive == true) && (!m_hasNotSound)){
				lCount = 0;
				m_filSave = new File(m_txtSave.getText());
				// Temp names are numbered by m_iCount, which is reset at each start and increased
				// after each chunk, so chunks within one recording never share a file.
				m_filTemp = new File(CL_Path.getDefault()+"SoundRecorder"+m_iCount+".temp");
				try {
					fileOutputStream = new FileOutputStream(m_filTemp);
				} catch (FileNotFoundException ex) {
					// nothing could be recorded: say so and stop
					CL_OptionPane.showMessageDialog(
							CL_Application.m_controller,
							CL_Translations.translateByIndex(7101, CL_Application.m_strLang)+"\n"+ex.getMessage(),
							"SoundRecorder",
							JOptionPane.ERROR_MESSAGE);
					// Clicking the toggle while recording runs its stop branch, which re-enables
					// the save controls; the break then ends the capture loop.
					onOff.doClick();
					break;
				}

				// Incrementation du nombre de threads in process
				m_iToFinishConv ++;

				/* Regent sur le temps */
				while ((m_bAlive==true) && (lCount < 1000000)) {
					// read some data from that device
					try {cnt = targetDataLine.read(tempBuffer, 0, tempBuffer.length);}
					catch (Exception e) {}
					if(cnt > 0) {
						lCount += cnt;
						// we now have some bytes to validate
						// so just write them onto disk

						try {fileOutputStream.write(tempBuffer, 0, cnt);} 
						catch (Exception e) {}
						// and update the progress bar
						incProgressBar();
					}
					// take a short nap
					try {sleep(50);} catch (Exception e) {}
				}

				try {
					if(fileOutputStream!=null)
						fileOutputStream.close();
				} catch (IOException ex) {}

				// Appel du thread de conversion
				(conv = new convThread(lCount, m_filTemp, conv)).start();
				
				m_iCount ++;
			}
			// turn off the audio streaming device
			// and set the colour of the progress bar accordingly
			targetDataLine.stop();
			m_isSoundWorking = false;
			progressBar.setForeground(Color.RED);
		}
	} // end of nested class soundThread
	

	/**
	 * Inner class to do the converting.
	 */
	class convThread extends Thread {
		public long lCounter = 0;
		public File fIn = null;
		public File fOut = null;
		public convThread previous = null;

		convThread() {
			// run at the lowest thread priority
			this.setPriority(MIN_PRIORITY);
		}

		public convThread(long _lCounter, File _fIn, convThread _previous){
			super();
			this.lCounter = _lCounter;
			this.fIn = _fIn;
			this.previous = _previous;
		}

		public void run() {
			// the chunks are appended in their order, one at a time
			if (previous != null)
				try {
					previous.join();
				} catch (InterruptedException e) {}

			// then append it on the save disk
			InputStream fis = null;
			OutputStream fos = null;

			IOException error = null;
			try {
				fis = new FileInputStream(fIn);
				fos = new FileOutputStream(m_filSave, true);
				// one WAVE header for the whole file: the next chunks append only their data
				ByteArrayOutputStream wav = new ByteArrayOutputStream();
				// The temp file holds raw samples with no header, so it must be read back with the
				// same format the line captured with. The length is in frames; with 8-bit mono,
				// one frame is one byte, so lCounter bytes equals lCounter frames.
				AudioSystem.write(new AudioInputStream(fis, getAudioFormat(), lCounter),
					AudioFileFormat.Type.WAVE, wav);
				// Only the first chunk keeps its 44-byte WAVE header, which is written only when
				// the save file is still empty; every later chunk skips it and appends just its
				// samples, so the file carries one header for all chunks.
				int iSkip = m_filSave.length() == 0 ? 0 : 44;
				fos.write(wav.toByteArray(), iSkip, wav.size() - iSkip);
				// and its sizes count them all (the PCM header is 44 bytes, little-endian)
				try (RandomAccessFile raf = new RandomAccessFile(m_filSave, "rw")) {
					raf.seek(4);
					// WAVE fields are little-endian while RandomAccessFile writes big-endian,
					// hence the byte reversal; the length is cast to a 32-bit int.
					raf.writeInt(Integer.reverseBytes((int) raf.length() - 8));
					raf.seek(40);
					raf.writeInt(Integer.reverseBytes((int) raf.length() - 44));
				}
			} catch (IOException ex1) {
				error = ex1;
			}

			if(fis != null)
				try {
					fis.close();
				} catch (IOException ex) {}
			if(fos != null)
				try {
					fos.close();
				} catch (IOException ex) {}

			// The temp chunk is deleted only after a successful append; on failure it is kept and
			// its path is shown in the message.
			if(error == null && fIn.exists())
				fIn.delete();
			
			// Décrémentation du nombre de threads in process
			m_iToFinishConv --;
			if (error != null)
				CL_OptionPane.showMessageDialog(
						CL_Application.m_controller,
						CL_Translations.translateByIndex(7101, CL_Application.m_strLang)+"\n"+error.getMessage()+"\n"+
						CL_Translations.translateByIndex(7102, CL_Application.m_strLang)+" "+fIn.getAbsolutePath(),
						"SoundRecorder",
						JOptionPane.ERROR_MESSAGE);
		}
	}
	
	// method to update the progress bar
	public void incProgressBar() {
		progressBar.setForeground(Color.GREEN);
		count++;
		// The bar only shows activity: its value cycles from 0 to 100 and wraps, while the text
		// shows the elapsed time.
		if (count>100) count=0;
		progressBar.setValue(count);
		/* Compter le temps */
		progressBar.setString(lTos(new Date().getTime()-m_lStart));
	}

	private String lTos (long _l) {
		// Splits milliseconds into hours, minutes and seconds; for example, 3,723,000 ms gives
		// 01:02:03.
		long h = _l/1000/60/60;
		long m = (_l/1000/60) - (h*60);
		long s = (_l/1000) - (m*60) - (h*60*60);
		return addZero(h)+":"+addZero(m)+":"+addZero(s);
	}
	
	private String addZero (long _l) {
		if (_l < 10)
			return "0"+_l;
		else
			return ""+_l;
	}
	
	// Method to capture audio input from the microphone.
	public void captureDeviceAudio() {
		try {
			// first obtain and open the line
			audioFormat = getAudioFormat();
			DataLine.Info dataLineInfo = new DataLine.Info(
					TargetDataLine.class, audioFormat);
			targetDataLine = (TargetDataLine)
			AudioSystem.getLine(dataLineInfo);
			targetDataLine.open(audioFormat);
		} catch (Exception e) {
			CL_OptionPane.showMessageDialog(
					CL_Application.m_controller,
					CL_Translations.translateByIndex(7100, CL_Application.m_strLang),
					"SoundRecorder",
					JOptionPane.ERROR_MESSAGE);	
			// This flag blocks the start button and the capture loop for the rest of the session.
			this.m_hasNotSound = true;
		}
	}

	//This method creates and returns an AudioFormat object for a given set of format parameters.  If these parameters don't work well for you, try some of the other allowable parameter values, which are shown in comments following the declarations.
	public AudioFormat getAudioFormat() {
		// 11025 Hz, 8-bit, mono gives 11025 bytes per second. This one format is used both to open
		// the line and to convert each chunk, so the two always match.
		float sampleRate = 11025.0F;
		//8000,11025,16000,22050,44100
		int sampleSizeInBits = 8;
		//8,16
		int channels = 1;
		//1,2
		boolean signed = true;
		//true,false
		boolean bigEndian = true;
		//true,false
		return new AudioFormat(sampleRate,sampleSizeInBits,
				channels,signed,bigEndian);
	}
}
