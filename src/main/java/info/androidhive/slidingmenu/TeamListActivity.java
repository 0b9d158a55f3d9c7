/*
 * Shows a fixed two-level list of teams and their players in an expandable list, and opens a
 * player screen when a player row is tapped. onCreate first calls prepareListData to build the
 * data. It then hands the header list and the header-to-players map to an ExpandableListAdapter
 * and installs click, expand and collapse listeners on the view. Group index g resolves to
 * listDataHeader.get(g), and that string, used as a map key, gives the group's children. Because
 * listDataHeader is static, any code reading it sees the list built by the most recent onCreate.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.garvator.sportshouse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamListActivity extends Activity {
    /**
     * Built once in onCreate after the data exists; the listeners below read team and player names
     * from the fields, not through this adapter.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Maps each header string to its player list; a lookup with any string not put in
     * prepareListData returns null, so keys must match the headers exactly, spaces included.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Public and static, so each onCreate replaces it; the group positions the view reports index
     * straight into it and must follow the same order the adapter was given.
     */
    public static List<String> listDataHeader;
 
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a view with id lvExp, which is cast to ExpandableListView on the
        // next step.
        setContentView(R.layout.activity_team_list);
 
        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
 
       // preparing list data
        prepareListData();
 
        // prepareListData has to run before this line, or both collections would still be null
        // when handed to the adapter.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
 
        // setting list adapter
        expListView.setAdapter(listAdapter);
 
        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
 
        	
            @Override
            public boolean onChildClick( ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            	 // The raw indices travel as extras so the player screen can locate the row;
            	 // tapping the third player of the second team sends groupposition 1 and
            	 // childposition 2.
            	 Intent i = new Intent(TeamListActivity.this, PlayerActivity.class);
                 i.putExtra("groupposition", groupPosition);
                 i.putExtra("childposition", childPosition);
                 
                // ListView Clicked item value
                String  itemValue    = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
                // The name is found in two steps: the header text at groupPosition, then that
                // key's list at childPosition; group 0, child 1 gives the second entry of the
                // first team's list.
                i.putExtra("PLAYER_NAME", itemValue);
                System.out.println(itemValue);
                
                // startActivity only queues the new screen and returns at once, so the toast below
                // is still shown.
                startActivity(i);
               
                
                // The toast text is the team and player joined with " : ", found by the same
                // two-step lookup as itemValue.
                Toast.makeText( getApplicationContext(),
                        	listDataHeader.get(groupPosition) + " : "
                                + listDataChild.get(
                                		listDataHeader.get(groupPosition)).get(
                                				childPosition), Toast.LENGTH_SHORT)
                        .show();
                // Returning false reports the click as not consumed; the player screen has already
                // been started either way.
                return false;
            }
        });
        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
 
            @SuppressWarnings("deprecation")
			@Override
            public void onGroupExpand(int groupPosition) {
                // Fires after the view expands a group, including an expand caused by the default
                // header-click handling.
                Toast.makeText(getApplicationContext(),
                        listDataHeader.get(groupPosition) + " Expanded",
                        Toast.LENGTH_SHORT).show();
            }
        });
 
        // Listview Group click listener
        expListView.setOnGroupClickListener( new ExpandableListView.OnGroupClickListener() {
 
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                    int groupPosition, long id) {
                // Returning false lets the view carry out its default expand or collapse on a
                // header tap, which in turn triggers the expand and collapse listeners.
                return false;
            }
        });
 
        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
 
            @SuppressWarnings("deprecation")
			@Override
            public void onGroupCollapse(int groupPosition) {
                // Same lookup as the expand toast, with the header text followed by " Collapsed".
                Toast.makeText(getApplicationContext(),
                        listDataHeader.get(groupPosition) + " Collapsed",
                        Toast.LENGTH_SHORT).show();
                
            }
        });
 
    }
    
    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // New collections on every call, so a repeated onCreate replaces the data instead of
        // appending to it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
 
        // Adding header data
        listDataHeader.add("India");
        // The order of these adds fixes the group positions: the first header is index 0 and the
        // last of the 14 is index 13; the put calls at the end rely on these indices.
        listDataHeader.add("Bangladesh");
        listDataHeader.add("Pakistan");
        listDataHeader.add("Sri Lanka");
        listDataHeader.add("Afghanistan");
        listDataHeader.add("Ireland");
        listDataHeader.add("England");
        listDataHeader.add("Australia");
        listDataHeader.add("Zimbabwe");
        listDataHeader.add("South Africa");
        listDataHeader.add("West Indies"); 
        listDataHeader.add("New Zealand "); 
        listDataHeader.add("Scotland"); 
        listDataHeader.add("Uae"); 
        
 
        // Adding child data
        List<String> India = new ArrayList<String>();
        // Each child list is filled in display order, so its index is the childPosition sent to
        // the player screen; every one of the 14 lists holds 15 names, so children run from 0 to
        // 14.
        India.add("Mahendra Singh Dhoni");
        India.add("Virat Kohli");
        India.add("Rohit Sharma");
        India.add("Ishant Sharma");
        India.add("Bhuvneshwar Kumar");
        India.add("Suresh Raina");
        India.add("Ajinkya Rahane");
        India.add("Stuart Binny");
        India.add("Ravindra Jadeja");
        India.add("Ravichandran Ashwin");
        // Strings are used exactly as written, surrounding spaces included, both in the rows and
        // in the PLAYER_NAME extra.
        India.add(" Mohammed Shami");
        India.add("Umesh Yadav");
        India.add("Shikhar Dhawan");
        India.add("Ambati Rayudu");
        India.add("Axar Patel");
 
        // Each team list is a separate local; it only becomes visible to the adapter once it is
        // put into listDataChild below.
        List<String> Bangladesh = new ArrayList<String>();
        Bangladesh.add("Tamim Iqbal");
        Bangladesh.add("Anamul Haque");
        Bangladesh.add("Soumya Sarkar");
        Bangladesh.add("Mominul Haque");
        Bangladesh.add("Shakib Al Hasan");
        Bangladesh.add("Mushfiqur Rahim");
        Bangladesh.add("Mahmudullah");
        Bangladesh.add("Nasir Hossain");
        Bangladesh.add("Sabbir Rahman");
        Bangladesh.add("Mashrafe Mortaza");
        Bangladesh.add("Al-Amin Hossain");
        Bangladesh.add("Rubel Hossain,");
        Bangladesh.add("Arafat Sunny ");
        Bangladesh.add("Taijul Islam ");
        Bangladesh.add("Taskin Ahmed");
 
        List<String> Pakistan = new ArrayList<String>();
        Pakistan.add(" Misbah ul Haq");
        Pakistan.add("Ahmed Shehzad");
        Pakistan.add("Ehsan Adil");
        Pakistan.add("Mohammad Hafeez");
        Pakistan.add("Haris Sohail");
        Pakistan.add(" Mohammad Irfan ");
        Pakistan.add(" Junaid Khan");
        Pakistan.add("Sarfraz Ahmed");
        Pakistan.add("Shahid Afridi");
        Pakistan.add("Sohaib Maqsood");
        Pakistan.add("Sohail Khan");
        Pakistan.add("Umar Akmal");
        Pakistan.add("Wahab Riaz");
        Pakistan.add("Yasir Shah");
        Pakistan.add("Younis Khan");
        
        List<String> SriLanka = new ArrayList<String>();
        SriLanka.add("Angelo Mathews");
        SriLanka.add("Lahiru Thirimanne ");
        SriLanka.add("Mahela Jayawardene");
        SriLanka.add("Kumar Sangakkara");
        SriLanka.add("Tillakratne Dilshan ");
        SriLanka.add("Nuwan Kulasekara");
        SriLanka.add("Lasith Malinga");
        SriLanka.add("Thisara Perera");
        SriLanka.add("Dhammika Prasad");
        SriLanka.add("Rangana Herath");
        SriLanka.add("Sachithra Senanayake ");
        SriLanka.add("Jeevan Mendis");
        SriLanka.add("Dinesh Chandimal");
        SriLanka.add(" Suranga Lakmal");
        SriLanka.add("Dimuth Karunaratne");
        
        List<String> Afghanistan = new ArrayList<String>();
        Afghanistan.add("Afsar Zazai ");
        Afghanistan.add("Aftab Alam ");
        Afghanistan.add(" Asghar Stanekzai");
        Afghanistan.add("Dawlat Zadran");
        Afghanistan.add("Gulbadin Naib ");
        Afghanistan.add("Hamid Hassan");
        Afghanistan.add("Javed Ahmadi");
        Afghanistan.add("Merwais Ashraf");
        Afghanistan.add("Mohammad Nabi(captain)");
        Afghanistan.add("Najibullah Zadran");
        Afghanistan.add("Nasir Jamal");
        Afghanistan.add("Nawroz Mangal");
        Afghanistan.add("  Shapoor Zadran");
        Afghanistan.add("  Usman Ghani ");
        Afghanistan.add("Samiullah Shinwari");
       
        List<String> Ireland = new ArrayList<String>();
        Ireland.add("Andrew Balbirnie ");
        Ireland.add("Peter Chase");
        Ireland.add(" Alex Cusack");
        Ireland.add("George Dockrell");
        Ireland.add("Ed Joyce ");
        Ireland.add("Andrew McBrine");
        Ireland.add("John Mooney");
        Ireland.add("Tim Murtagh");
        Ireland.add("Kevin O'Brien");
        Ireland.add("Niall O'Brien");
        Ireland.add("William Porterfield(captain) ");
        Ireland.add("Paul Stirling");
        Ireland.add("Stuart Thompson");
        Ireland.add("Gary Wilson");
        Ireland.add("Craig Young");
      
        List<String> England = new ArrayList<String>();
        England.add(" Moeen Ali");
        England.add("James Anderson");
        England.add(" Gary Ballance");
        England.add("Ian Bell");
        England.add("Ravi Bopara");
        England.add("Stuart Broad");
        England.add("Jos Buttler");
        England.add("Steven Finn,");
        England.add("Alex Hales");
        England.add("Chris Jordan");
        England.add("Eoin Morgan");
        England.add("Joe Root");
        England.add("James Taylor");
        England.add("James Tredwell");
        England.add("Chris Woakes");
       
        List<String> Australia = new ArrayList<String>();
        Australia.add("Michael Clarke ");
        Australia.add("Brad Haddin");
        Australia.add(" David Warner");
        Australia.add("Shane Watson");
        Australia.add("Mitchell Starc");
        Australia.add("Aaron finch");
        Australia.add("Glenn James Maxwell");
        Australia.add("Steven Smith");
        Australia.add("George Bailey ");
        Australia.add("Mitchell Johnson");
        Australia.add("Josh Hazlewood");
        Australia.add("Patrick Cummins");
        Australia.add("James Faulkner");
        Australia.add("Mitchell Marsh");
        Australia.add("Xavier Doherty");
       
        
        List<String> Zimbabwe = new ArrayList<String>();
        Zimbabwe.add("Elton Chigumbura (captain)");
        Zimbabwe.add("Sikandar Raza Butt");
        Zimbabwe.add(" Regis Chakabva");
        Zimbabwe.add("Tendai Chatara");
        Zimbabwe.add("Craig Ervine");
        Zimbabwe.add("Prosper Utseya");
        Zimbabwe.add("Solomon Mire");
        Zimbabwe.add("Sean Williams");
        Zimbabwe.add("StuartMatsikenyer ");
        Zimbabwe.add("Hamilton Masakadza");
        Zimbabwe.add("Tafadzwa Kamungozi");
        Zimbabwe.add("Chamunorwa Chibhabha");
        Zimbabwe.add("Tawanda Mupariwa");
        Zimbabwe.add("Tinashe Panyangara");
        Zimbabwe.add("Brendan Taylor");
       
        List<String> SouthAfrica = new ArrayList<String>();
        SouthAfrica.add("AB de Villiers ");
        SouthAfrica.add("Hashim Amla");
        SouthAfrica.add(" Faf du Plessis");
        SouthAfrica.add("Dale Steyn");
        SouthAfrica.add("David Miller");
        SouthAfrica.add("Quinton de Kock");
        SouthAfrica.add("Jean Paul Duminy");
        SouthAfrica.add("Morne Morkel ");
        SouthAfrica.add("Aaron Phangiso");
        SouthAfrica.add("Farhaan Behardien");
        SouthAfrica.add("Wayne Parnell");
        SouthAfrica.add("Imran Tahir");
        SouthAfrica.add("Kyle Abbott");
        SouthAfrica.add("Rilee Rossouw");
        SouthAfrica.add("Vernon Philander");
       
        List<String> WestIndies = new ArrayList<String>();
        WestIndies.add("Jeson Holder ");
        WestIndies.add("Marlon Samuels ");
        WestIndies.add(" Chris Gayle");
        WestIndies.add("Darren Sammy");
        WestIndies.add("Sunil Narine");
        WestIndies.add("Andre Russell");
        WestIndies.add("Denesh Ramdin");
        WestIndies.add("Dwayne Smith ");
        WestIndies.add("Lendl Simmons");
        WestIndies.add("Darren Bravo");
        WestIndies.add("Sheldon Cottrell");
        WestIndies.add("Sulieman Benn");
        WestIndies.add("Kemar Roach");
        WestIndies.add("Jonathan Carter");
        WestIndies.add("Jerome Taylor");
       
        List<String> NewZealand = new ArrayList<String>();
        NewZealand.add("Brendon McCullum  ");
        NewZealand.add("Corey  Anderson ");
        NewZealand.add("Daniel Vettori");
        NewZealand.add(" Timothy  Southee");
        NewZealand.add("Kane Williamson");
        NewZealand.add("Ross Taylor");
        NewZealand.add(" Luke Ronchi");
        NewZealand.add("Martin Guptill ");
        NewZealand.add("Mitchell McClenaghan");
        NewZealand.add(" Nathan McCullum");
        NewZealand.add("Kyle David Mills");
        NewZealand.add("Adam Milne");
        NewZealand.add("Tom Latham");
        NewZealand.add("Grant Elliott");
        NewZealand.add("Trent Boult");
       
        List<String> Scotland = new ArrayList<String>();
        Scotland.add("Preston Mommsen");
        Scotland.add("Kyle Coetzer");
        Scotland.add("Richie Berrington");
        Scotland.add("Frederick Coleman");
        Scotland.add("Matthew Cross");
        Scotland.add("Alasdair Evans");
        Scotland.add("Hamish Gardiner");
        Scotland.add("Joshua Davey");
        Scotland.add("Michael Leask ");
        Scotland.add("Majid Haq");
        Scotland.add("Matt Machan");
        Scotland.add("Calum MacLeod");
        Scotland.add("Robert Taylor");
        Scotland.add("Iain Wardlaw");
        Scotland.add("Safyaan Sharif");
       
        List<String> Uae = new ArrayList<String>();
        Uae.add("Mohamed Tauqir");
        Uae.add("Khurram Khan");
        Uae.add("Amjad Javed");
        Uae.add("Amjad Ali");
        Uae.add("Saqlain Haider");
        Uae.add("Swapnil Patil");
        Uae.add("Kamran Shahzad");
        Uae.add("Manjula Guruge");
        Uae.add("Mohammad Naveed ");
        Uae.add("Nasir Aziz");
        Uae.add("Rohan Mustafa");
        Uae.add("Shaiman Anwar");
        Uae.add("Andri Berenger");
        Uae.add("Krishna Karate / Chandran");
        Uae.add("Fahad Alhasimi");
        // Header, Child data
        listDataChild.put(listDataHeader.get(0), India);
        // Keys are read back from listDataHeader by index instead of being retyped, so each key is
        // exactly the header string; a wrong index here would attach a squad to the wrong header.
        listDataChild.put(listDataHeader.get(1), Bangladesh);
        listDataChild.put(listDataHeader.get(2), Pakistan);
        listDataChild.put(listDataHeader.get(3), SriLanka);
        listDataChild.put(listDataHeader.get(4), Afghanistan);
        listDataChild.put(listDataHeader.get(5), Ireland);
        listDataChild.put(listDataHeader.get(6), England);
        listDataChild.put(listDataHeader.get(7), Australia);
        listDataChild.put(listDataHeader.get(8), Zimbabwe);
        listDataChild.put(listDataHeader.get(9), SouthAfrica);
        listDataChild.put(listDataHeader.get(10), WestIndies);
        listDataChild.put(listDataHeader.get(11), NewZealand);
        listDataChild.put(listDataHeader.get(12), Scotland);
        // All 14 header strings are distinct, so no put overwrites an earlier one and the map ends
        // with 14 entries, one per group.
        listDataChild.put(listDataHeader.get(13), Uae);
        
       
      
    }
}
